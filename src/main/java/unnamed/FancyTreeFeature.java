/*
 * Grows one tree at pos. It first checks the height bounds, the block below and a clear trunk
 * column, and returns false without placing anything if any check fails. It then calls
 * placeDefault below the trunk, stacks the logs, puts a leaf ball on top and grows height/4
 * branches, each capped with leaves. A branch stops at its first blocked spot.
 */
package unnamed;

import java.util.Random;

/**
 * A large oak: a tall trunk with a few sloping branches, each ending in a ball of leaves, and one
 * ball on top.
 */
public class FancyTreeFeature extends Feature2 {
    private static final BlockState logState = Blocks.LOG.defaultState().with(PipeConnectorBlock.facingProperty, Cell.BASE);
    private static final BlockState leavesState = Blocks.LEAVES.defaultState().with(BlockPropertyEnum.variantProperty, Cell.BASE).with(AbstractSpreadBlock.propertyEnabled, false);

    public FancyTreeFeature(boolean notify) {
        super(notify);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos2 pos) {
        // Height is 5 to 16.
        int height = 5 + random.nextInt(12);
        // There must be room for the trunk plus 3 blocks under the 256 limit; height 16 needs y ≤
        // 237.
        if (pos.getY() < 1 || pos.getY() + height + 3 > 256) {
            return false;
        }
        Block below = world.getState(pos.down()).getBlock();
        if (below != Blocks.GROUND && below != Blocks.SOIL) {
            return false;
        }
        for (int i = 0; i < height; i++) {
            if (!isValidTarget(world.getState(pos.up(i)).getBlock())) {
                return false;
            }
        }
        placeDefault(world, pos.down());
        for (int i = 0; i < height; i++) {
            placeBlock(world, pos.up(i), logState);
        }
        placeLeaves(world, pos.getX(), pos.getY() + height, pos.getZ());
        // Branches start in the upper half of the trunk and reach out 2 to 4 blocks, rising as
        // they go.
        int branches = height / 4;
        // height/4 gives 1 branch for heights 5 to 7, rising to 4 at height 16.
        for (int b = 0; b < branches; b++) {
            double angle = random.nextDouble() * Math.PI * 2;
            int length = 2 + random.nextInt(3);
            // The start is height/2 plus a random offset; for height 10 that is 5 plus 0 to 3,
            // from nextInt(4). Math.max keeps the bound at least 1.
            int startY = pos.getY() + height / 2 + random.nextInt(Math.max(1, height / 2 - 1));
            int x = pos.getX();
            int z = pos.getZ();
            int y = startY;
            for (int step = 1; step <= length; step++) {
                x = pos.getX() + (int) Math.round(Math.cos(angle) * step);
                z = pos.getZ() + (int) Math.round(Math.sin(angle) * step);
                // The branch rises one block every two steps: steps 1 to 4 give +0, +1, +1, +2.
                y = startY + step / 2;
                BlockPos branchPos = new BlockPos(x, y, z);
                if (!isValidTarget(world.getState(branchPos).getBlock())) {
                    break;
                }
                placeBlock(world, branchPos, logState);
            }
            // x, y and z hold the last position tried, even one that was blocked, so the leaves
            // sit one above it.
            placeLeaves(world, x, y + 1, z);
        }
        return true;
    }

    /** A ball of leaves of radius 2 around the centre, leaving solid blocks in place. */
    private void placeLeaves(World world, int cx, int cy, int cz) {
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    // A squared distance of at most 5 rounds the ball: (2,1,0) gives 5 and stays,
                    // while (2,1,1) gives 6 and is skipped. Heights outside 0 to 255 are skipped
                    // too.
                    if (dx * dx + dy * dy + dz * dz > 5 || cy + dy < 0 || cy + dy >= 256) {
                        continue;
                    }
                    BlockPos leafPos = new BlockPos(cx + dx, cy + dy, cz + dz);
                    if (!world.getState(leafPos).isOpaqueCube()) {
                        placeBlock(world, leafPos, leavesState);
                    }
                }
            }
        }
    }
}
