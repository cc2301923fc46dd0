/*
 * Defines a treasure mover for foot armor with a maximum level of 2 and an enchantability window
 * that grows with the star count. Its static collectTargets method scans one flat layer of blocks
 * just below a position, inside a circle around the user. Each candidate that passes the block and
 * level tests becomes frosted ice with a randomly delayed scheduled update. A global flag can
 * bypass these tests, and a second flag selects the stricter compatibility rule.
 */
package unnamed;

public class ProximityMover extends BaseMover {
    private static final String key;
    public ProximityMover(Owner2 owner, EquipmentSlot[] slots) {
        super(owner, Kind.ARMOR_FEET, slots);
        setName(key);
    }
    @Override
    public int getMinEnchantability(int stars) {
        // Each star raises the minimum by 10, so 2 stars give 20.
        return 10 * stars;
    }
    @Override
    public int getMaxEnchantability(int stars) {
        // The window is always 15 wide, so 2 stars give 20 to 35.
        return 15 + getMinEnchantability(stars);
    }
    @Override
    public boolean isTreasure() {
        return true;
    }
    @Override
    public int getMaxLevel() {
        return 2;
    }

    public static void collectTargets(Entity user, World world, BlockPos2 pos, int count) {
        // When checks are skipped, the ground, distance, block and placement tests are bypassed
        // and only the first position of the box gets a scheduled update.
        boolean skipChecks = Flags.skipChecks();
        int step2 = user.onGround ? 1 : 0;
        if (!skipChecks) {
            if (step2 == 0) {
                return;
            }
            // The radius is 2 plus count, capped at 16: count 3 gives 5, and count 20 gives 16.
            step2 = Math.min(16, 2 + count);
        }
        final float pad = step2;
        MutableBlockPos mutableBlockPos = new MutableBlockPos(0, 0, 0);

        // The box spans pad blocks on each horizontal side at one block below pos, so only a
        // single layer is scanned.
        for (MutableBlockPos collected : (Iterable<MutableBlockPos>) BlockPos2.allInBoxMutable(
                pos.offsetPrecise(-pad, -1.0, -pad), pos.offsetPrecise(pad, -1.0, pad))) {
            if (!skipChecks) {
                // Corners of the square box are dropped with a squared-distance test against the
                // user. With pad 5, only cells within 5 blocks qualify.
                if (!(collected.distanceSqrCenter(user.posX, user.posY, user.posZ) <= pad * pad)) {
                    continue;
                }

                // The cell directly above the candidate is tested first.
                mutableBlockPos.setXyz(collected.getX(), collected.getY() + 1, collected.getZ());
            }
            BlockState target = world.getBlockState(mutableBlockPos);
            if (!skipChecks) {
                if (target.getBehavior() != BlockBehavior.OPAQUE_SIMPLE) {
                    continue;
                }
                // Once the cell above passes, the state under test becomes the candidate cell
                // itself.
                target = world.getBlockState(collected);
            }

            final BlockState state = target;
            if (!skipChecks && state.getBehavior() != BlockBehavior.SLAB_WOOD) {
                continue;
            }

            // Only candidates whose level property is 0 go on to be converted.
            int level = state.getValue(LiquidBlock.LEVEL);

            if (!skipChecks) {
                if (level != 0) {
                    continue;
                }
                boolean isTurf = world.mayPlace(Blocks.FROSTED_ICE, collected, false, Direction.DOWN, null);
                if (!isTurf) {
                    continue;
                }
                world.setBlockState(collected, Blocks.FROSTED_ICE.getDefaultState());
            }
            // The delay is a random value drawn between 60 and 120 from the user's random source.
            world.scheduleUpdate(
                    collected.toImmutable(),
                    Blocks.FROSTED_ICE,
                    MathUtil2.randomInt(user.getRandom(), 60, 120));

            if (skipChecks) {
                break;
            }
        }
    }

    @Override
    public boolean isCompatibleWith(BaseMover other) {
        // With the flag off, the only rule is that a mover is incompatible with itself.
        if (!Flags.checkCompatibility()) {
            return this != other;
        }
        if (!super.isCompatibleWith(other)) {
            return false;
        }

        // With the flag on, the parent's rule applies first, and this mover additionally refuses
        // DEPTH_STRIDER.
        return other != DataKeys.DEPTH_STRIDER;
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // A string of at most one character is decoded once before the length check.
        boolean decodeNext = length <= 1;

        while (true) {
            if (decodeNext) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 32;
                        break;
                    case 1:
                        mask = 123;
                        break;
                    case 2:
                        mask = 20;
                        break;
                    case 3:
                        mask = 57;
                        break;
                    case 4:
                        mask = 24;
                        break;
                    case 5:
                        mask = 70;
                        break;
                    default:
                        mask = 5;
                        break;
                }
                // Each character is XORed with 63 combined with a mask that repeats every seven
                // positions.
                chars[index] = (char) (chars[index] ^ (63 ^ mask));
                index++;
                decodeNext = false;
                continue;
            }
            if (length <= index) {
                key = new String(chars).intern();
                break;
            }
            decodeNext = true;
        }
    }
}
