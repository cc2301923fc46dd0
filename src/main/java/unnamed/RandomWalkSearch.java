package unnamed;

import java.util.Random;

/**
 * Moves down to the ground, places one block on top of it and surrounds it
 * with a small pyramid of other blocks.
 */
public class RandomWalkSearch extends TreeGenerator3 {

    // block placed directly on top of the ground
    private final BlockState start;
    // block placed in the pyramid around it
    private final BlockState goal;


    public RandomWalkSearch(BlockState start, BlockState goal) {
        super(false);
        this.start = start;
        this.goal = goal;
    }

    @Override
    public boolean place(World world, Random random, BlockPos2 blockPos) {
        BlockState checkResult = world.getBlockState(blockPos);
        // move down until something other than these two materials is found
        while ((checkResult.getMaterial() == BlockBehavior.OPAQUE_SIMPLE || checkResult.getMaterial() == BlockBehavior.LEAVES_SOLID) && blockPos.getY() > 0) {
            blockPos = blockPos.down();
            checkResult = world.getBlockState(blockPos);
        }

        Block block = world.getBlockState(blockPos).getFlags();
        if (block == Blocks.LOG || block == Blocks.LEAVES) {
            // up() undoes the last down() step, so start goes on the last position the loop
            // passed over, not on the log or leaves block that ended the loop.
            blockPos = blockPos.up();
            this.setBlock(world, blockPos, start);

            // Three layers with radius 2, 1 and 0 give 5x5, 3x3 and 1x1 squares. The bottom layer
            // includes start's own position, which gets overwritten with goal if start's material
            // passes the check below.
            for (int y = blockPos.getY(); y <= blockPos.getY() + 2; y++) {
                int dy = y - blockPos.getY();
                int radius = 2 - dy;
                for (int x = blockPos.getX() - radius; x <= blockPos.getX() + radius; x++) {
                    int dx = x - blockPos.getX();
                    for (int z = blockPos.getZ() - radius; z <= blockPos.getZ() + radius; z++) {
                        int dz = z - blockPos.getZ();
                        // corners are only filled half of the time
                        if (Math.abs(dx) != radius || Math.abs(dz) != radius || random.nextInt(2) != 0) {
                            BlockPos2 toSet = new BlockPos2(x, y, z);
                            BlockBehavior material = world.getBlockState(toSet).getMaterial();
                            if (material == BlockBehavior.OPAQUE_SIMPLE || material == BlockBehavior.LEAVES_SOLID) {
                                this.setBlock(world, toSet, goal);
                            }
                        }
                    }
                }
            }
        }
        // Returns true even when nothing was placed.
        return true;
    }
}
