/*
 * Places a clusterBlock at an air position that sits directly below a clusterBase block. It then
 * makes 1500 random attempts to add more clusterBlocks in a box at and below that seed. A target
 * gets a block only where its state has OPAQUE_SIMPLE behavior and it touches exactly one
 * clusterBlock face-on.
 */
package unnamed;

import java.util.Random;

public class ClusterGenerator extends Feature3 {

    @Override
    public boolean generate(World world, Random rand, BlockPos2 pos) {
        if (!world.isAirBlock(pos))
            return false;
        else if (world.getBlockState(pos.up()).getBlock() != Blocks.clusterBase)
            return false;
        else {
            world.setBlockState(pos, Blocks.clusterBlock.getDefaultState(), 2);

            for (int attempt = 0; attempt < 1500; ++attempt) {
                // The x and z offsets run from -7 to 7 as the difference of two nextInt(8) draws
                // (for example 5 - 2 = 3), so values near 0 come up most often; y runs from 0 down
                // to -11.
                BlockPos2 target = pos.add(rand.nextInt(8) - rand.nextInt(8), -rand.nextInt(12), rand.nextInt(8) - rand.nextInt(8));
                
                if (world.getBlockState(target).getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
                    int neighbours = 0;
                    Direction2[] directions = Direction2.values();
                    int count = directions.length;

                    for (int i = 0; i < count; ++i) {
                        Direction2 direction = directions[i];
                        BlockState neighbour = world.getBlockState(target.offset(direction));

                        if (neighbour.getBlock() == Blocks.clusterBlock)
                            ++neighbours;

                        // Once a second neighbour is found, placement is already ruled out, so the
                        // scan stops early.
                        if (neighbours > 1)
                            break;
                    }

                    // Only grow next to exactly one existing cluster block
                    if (neighbours == 1)
                        world.setBlockState(target, Blocks.clusterBlock.getDefaultState(), 2);
                }
            }

            return true;
        }
    }
}
