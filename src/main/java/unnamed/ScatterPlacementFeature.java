/*
 * Makes 64 attempts at random offsets (-7..7 on X and Z, -3..3 on Y) and places a pumpkin wherever
 * the spot is air and the block below is grass.
 */
package unnamed;

import java.util.Random;

public class ScatterPlacementFeature
extends Feature3 {
    @Override
    public boolean generate(World world, Random random, BlockPos2 pos) {
        int n = 0;
        while (n < 64) {
            BlockPos2 blockPos = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(blockPos) && world.getBlockState(blockPos.down()).getBlock() == Blocks.GRASS) {
                world.setBlockState(blockPos, Blocks.PUMPKIN.getDefaultState(), 2);
            }
            ++n;
        }
        return true;
    }
}
