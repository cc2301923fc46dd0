/*
 * Moves a ScaredCreature toward a nearby block and drives its aggression flag once there. The
 * constructor passes the speed and 8 to MoveToBlockGoal, which accepts candidate positions through
 * isTargetValid. canUse gates that search on the host being safe and, in the usual case, having no
 * path of its own. Navigator pathing is switched off on start and again on every tick, and
 * stopping clears aggression.
 */
package unnamed;

public class TargetGoal extends MoveToBlockGoal {
    private final ScaredCreature host;

    public TargetGoal(final ScaredCreature host, final double speed) {
        super(host, speed, 8);
        this.host = host;
    }

    @Override //the host must be safe, without a path, and the search must succeed
    public boolean canUse()
    {
        final boolean active = Flags.isActive();
        final boolean safe = host.isCreatureSafe();
        if (active) {
            return safe;
        }
        // The cheaper safety and path checks run before the superclass search, which is skipped
        // when either fails.
        return safe && !host.hasPath() && super.canUse();
    }

    @Override //sets pathing to false
    public void onStart(){
        super.onStart();
        host.getNavigator().setPathing(false);
    }

    @Override //sets aggression to false
    public void onStop(){
        super.onStop();
        host.setAggressive(false);
    }

    @Override //manages hosts aggression based on its distance to the target
    public void tick(){

        final boolean active = Flags.isActive();
        super.tick();
            // Set on every tick after super.tick, not only in onStart.
            host.getNavigator().setPathing(false);
            final boolean near = isNearTarget();
            if (active) {
                if (!near) {
                    host.setAggressive(true);
                }
                return;
            }
            // Away from the target aggression is cleared; at the target it is set only once the
            // host has no path.
            if (!near) {
                host.setAggressive(false);
            } else if (!host.hasPath()) {
                host.setAggressive(true);
            }
    }

    @Override //a free block above and a suitable block at the position
    protected boolean isTargetValid(final World world, final BlockPos2 pos) {
        final boolean active = Flags.isActive();
        // The neighbour east of pos must be air before pos itself is examined.
        BlockPos2 checked = pos.east();
        if (!active) {
            if (!world.isAir(checked)) {
                return false;
            }
            checked = pos;
        }
        final BlockState state = world.getBlockState(checked);
        final Block block = state.getMaterial();
        if (active) {
            return block == Blocks.CHEST && state.getValue(Attribute.PART) != PartKind.NONE;
        }
        if (block == Blocks.CHEST) {
            final BlockEntity blockEntity = world.getBlockEntity(pos);
            if (blockEntity instanceof ChestBlockEntity) {
                // Only a chest with openCount below 1 counts; a chest without a ChestBlockEntity
                // is rejected.
                return ((ChestBlockEntity) blockEntity).openCount < 1;
            }
            return false;
        }
        if (block == Blocks.LIT_FURNACE) {
            return true;
        }
        // Lit furnaces always qualify; beds only when PART is not NONE.
        return block == Blocks.BED && state.getValue(Attribute.PART) != PartKind.NONE;
    }

    }
