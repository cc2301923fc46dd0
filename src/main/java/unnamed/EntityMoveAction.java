/*
 * Spawns an entity of the stack's spawner type just in front of the source block and consumes one
 * unit of the stack. The spawn height is set by a vertical offset picked from the shape of the
 * block in front, or of the block below that. When the flag is enabled, a front position that is
 * neither supported nor open air over support hands the stack to the default behavior instead.
 */
package unnamed;

final class EntityMoveAction extends DefaultStore {
    private final DefaultStore defaultBehavior = new DefaultStore();

    @Override
    public ItemStack apply(BlockInfoSource source, ItemStack stack) {
        Direction2 facing = (Direction2) source.getBlockReader().getValue(BaseProcessor.FACING);
        World world = source.getWorld();
        // Moving 1.125 along the facing places the spawn just past the source block's face. The y
        // value is floored, so the offset is measured from the block's bottom.
        double x = source.getX() + facing.getOffsetX() * 1.125;
        double y = Math.floor(source.getY()) + facing.getOffsetY();
        double z = source.getZ() + facing.getOffsetZ() * 1.125;
        BlockPos2 frontPos = source.getTileEntity().step(facing);
        boolean flagged = Flags.isEnabled();
        BlockState frontState = world.getBlockState(frontPos);
        Shape frontShape;
        if (!flagged || frontState.getBlock() instanceof AbstractSupportedBlock) {
            frontShape = (Shape) frontState.getValue(((AbstractSupportedBlock) frontState.getBlock()).getPowerProperty());
        } else {
            frontShape = Shape.EMPTY;
        }

        double yOffset = 0.0;
        // When the front block itself has solid support, the entity sits 0.6 above it on an
        // ascending shape and 0.1 above it otherwise.
        if (flagged && AbstractSupportedBlock.hasSolidSupport(frontState)) {
            yOffset = frontShape.isAscending() ? 0.6 : 0.1;
        } else {
            BlockState belowState = frontState;
            if (flagged) {
                // Both fallbacks return before anything is spawned, so the default behavior gets
                // the stack with nothing taken from it.
                if (frontState.getMaterial() != Material.AIR) {
                    return this.defaultBehavior.dispense(source, stack);
                }
                if (!AbstractSupportedBlock.hasSolidSupport(world.getBlockState(frontPos.down()))) {
                    return this.defaultBehavior.dispense(source, stack);
                }
                belowState = world.getBlockState(frontPos.down());
            }

            Shape belowShape;
            if (!flagged || belowState.getBlock() instanceof AbstractSupportedBlock) {
                belowShape = (Shape) belowState.getValue(((AbstractSupportedBlock) belowState.getBlock()).getPowerProperty());
            } else {
                belowShape = Shape.EMPTY;
            }

            // With the flag set, step 0 (offset -0.4) is chosen only when the support below is
            // ascending and the facing is not DOWN. Otherwise step 1 gives -0.9. For example,
            // facing north over a flat support spawns the entity at y - 0.9.
            int step = facing != Direction2.DOWN && belowShape.isAscending() ? 0 : 1;
            double offset = step == 0 ? -0.4 : 0.0;
            // Without the flag this loop never terminates.
            while (true) {
                if (step == 0) {
                    yOffset = offset;
                    if (!flagged) {
                        step = 1;
                        continue;
                    }
                    break;
                }
                offset = -0.9;
                if (flagged) {
                    yOffset = offset;
                    break;
                }
                step = 0;
            }
        }

        SpawnedEntity entity = SpawnedEntity.create(world, x, y + yOffset, z, ((SpawnerItem) stack.getItem()).entityType);
        boolean named = stack.hasCustomName();
        // The entity is named and added to the world only when the flag is set, but one unit is
        // taken from the stack on every path that reaches here.
        if (flagged) {
            if (named) {
                entity.setCustomName(stack.getName());
            }
            world.addEntity(entity);
        }
        stack.subtractPoints(1);
        return stack;
    }

    @Override
    protected void playEffect(BlockInfoSource source) {
        source.getWorld().playEvent(1000, source.getTileEntity(), 0);
    }
}
