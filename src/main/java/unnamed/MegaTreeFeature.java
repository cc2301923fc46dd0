/*
 * Grows a giant spruce at pos: a two-by-two trunk of 13 to 21 logs under a cone of leaves. It
 * first checks all four columns and returns false, changing nothing, when the tree would leave the
 * world or any column lacks GROUND or SOIL below or space for the trunk. It then lays the leaves,
 * and only after them the logs, over the trunk's own cells.
 */
package unnamed;

import java.util.Random;

/**
 * A giant spruce: a trunk two blocks wide under a cone of leaves; the tall kind keeps a short
 * crown high on the trunk, the other a crown that reaches far down.
 */
public class MegaTreeFeature extends Feature2 {
    private static final BlockState logState = Blocks.LOG.defaultState().with(PipeConnectorBlock.facingProperty, Cell.SPRUCE);
    private static final BlockState leavesState = Blocks.LEAVES.defaultState().with(BlockPropertyEnum.variantProperty, Cell.SPRUCE).with(AbstractSpreadBlock.propertyEnabled, false);
    private final boolean tall;

    public MegaTreeFeature(boolean notify, boolean tall) {
        super(notify);
        this.tall = tall;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos2 pos) {
        // Two dice give a height of 13 to 21, most often near the middle.
        int height = 13 + random.nextInt(3) + random.nextInt(7);
        if (pos.getY() < 1 || pos.getY() + height + 1 > 256) {
            return false;
        }
        for (int dx = 0; dx <= 1; dx++) {
            for (int dz = 0; dz <= 1; dz++) {
                BlockPos2 column = pos.add(dx, 0, dz);
                Block below = world.getState(column.down()).getBlock();
                if (below != Blocks.GROUND && below != Blocks.SOIL) {
                    return false;
                }
                for (int i = 0; i < height; i++) {
                    if (!isValidTarget(world.getState(column.up(i)).getBlock())) {
                        return false;
                    }
                }
            }
        }
        // The crown takes the top quarter of the tall kind and the top half of the other.
        int crown = this.tall ? height / 4 + random.nextInt(3) : height / 2 + random.nextInt(5);
        int top = pos.getY() + height;
        for (int y = top - crown; y <= top; y++) {
            // Widens from 1 at the top to 4 at the crown's foot; with crown 5, y = top - 5 gives
            // 15 / 5 + 1 = 4.
            int radius = (top - y) * 3 / Math.max(1, crown) + 1;
            for (int dx = -radius; dx <= radius + 1; dx++) {
                for (int dz = -radius; dz <= radius + 1; dz++) {
                    // Folds dx = 1 onto 0 and dx = 2 onto 1, so the disc is centred on the
                    // two-wide trunk, not on pos.
                    int ex = dx <= 0 ? -dx : dx - 1;
                    int ez = dz <= 0 ? -dz : dz - 1;
                    if (ex * ex + ez * ez > radius * radius) {
                        continue;
                    }
                    BlockPos leafPos = new BlockPos(pos.getX() + dx, y, pos.getZ() + dz);
                    // Opaque blocks are left standing; the crown wraps around them.
                    if (!world.getState(leafPos).isOpaqueCube()) {
                        placeBlock(world, leafPos, leavesState);
                    }
                }
            }
        }
        for (int dx = 0; dx <= 1; dx++) {
            for (int dz = 0; dz <= 1; dz++) {
                // Each trunk column's ground block gets placeDefault before its logs go in.
                placeDefault(world, new BlockPos(pos.getX() + dx, pos.getY() - 1, pos.getZ() + dz));
                for (int i = 0; i < height; i++) {
                    placeBlock(world, new BlockPos(pos.getX() + dx, pos.getY() + i, pos.getZ() + dz), logState);
                }
            }
        }
        return true;
    }
}
