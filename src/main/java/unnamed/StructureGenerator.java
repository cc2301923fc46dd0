/*
 * Builds a small structure. It first lowers pos through air and requires the block it stops on to
 * match surfaceFilter, then rejects the site if any of the 25 columns below has a two-deep air
 * gap. It next lays a 5x5 sandstone base two layers thick and puts water at pos and its horizontal
 * neighbours. After that it adds a sandstone rim one layer up with slabs at the edge midpoints,
 * sandstone pillars and a slab roof. Later writes overwrite earlier ones at the same position, so
 * the order of the steps decides the final blocks.
 */
package unnamed;

import com.google.common.base.Predicates;

import java.util.Iterator;
import java.util.Random;

public class StructureGenerator extends Feature3 {

    private static final PropertyMatcher surfaceFilter = PropertyMatcher.create(Blocks.SAND).addCondition(HeightmapType2.VARIANT, Predicates.equalTo(BlockProperty.DEFAULT));

    private final BlockState fillState = Blocks.FIRST_SLAB.getDefaultState().withProperty(StoneSlabBlock.TYPE, StoneSlabType.STONE).withProperty(BlockSlab.HALF, Flag.BOTTOM);
    private final BlockState topState = Blocks.SANDSTONE.getDefaultState();
    private final BlockState wallState = Blocks.WATER.getDefaultState();


    @Override
    public boolean generate(World world, Random rand, BlockPos2 pos) {
        // The descent stops at y 2 even if the block there is still air; the filter below then
        // decides.
        while (world.isAirBlock(pos) && pos.getY() > 2) {
            pos = pos.down();
        }

        if (!surfaceFilter.matches(world.getBlockState(pos)))
            return false;
        else {
            // Refuse positions with an air gap two blocks deep below the area
            for (int x = -2; x <= 2; ++x) {
                for (int z = -2; z <= 2; ++z) {
                    if (world.isAirBlock(pos.add(x, -1, z)) && world.isAirBlock(pos.add(x, -2, z)))
                        return false;
                }
            }

            // Socle
            for (int y = -1; y <= 0; ++y) {
                for (int x = -2; x <= 2; ++x) {
                    for (int z = -2; z <= 2; ++z) {
                        // This layer includes pos itself, which the water placed next replaces.
                        world.setBlockState(pos.add(x, y, z), topState, 2);
                    }
                }
            }

            // Bloc central
            world.setBlockState(pos, wallState, 2);
            // The water replaces sandstone at y 0, so the base layer around it forms a basin.
            Iterator iterator = Directions.HORIZONTAL.iterator();

            while (iterator.hasNext()) {
                Direction2 direction = (Direction2) iterator.next();
                world.setBlockState(pos.offset(direction), wallState, 2);
            }

            /**
             * Toit de base
             */
            for (int x = -2; x <= 2; ++x) {
                for (int z = -2; z <= 2; ++z) {
                    // This keeps only the 16 border cells of the 5x5 square.
                    if (x == -2 || x == 2 || z == -2 || z == 2) {
                        world.setBlockState(pos.add(x, 1, z), topState, 2);
                    }
                }
            }

            // These run after the rim so that the four edge midpoints end up as slabs instead of
            // sandstone.
            world.setBlockState(pos.add(2, 1, 0), fillState, 2);
            world.setBlockState(pos.add(-2, 1, 0), fillState, 2);
            world.setBlockState(pos.add(0, 1, 2), fillState, 2);
            world.setBlockState(pos.add(0, 1, -2), fillState, 2);

            for (int x = -1; x <= 1; ++x) {
                for (int z = -1; z <= 1; ++z) {
                    // Of the 3x3 roof at y+4, the centre is sandstone and the other 8 cells are
                    // slabs.
                    if (x == 0 && z == 0) {
                        world.setBlockState(pos.add(x, 4, z), topState, 2);
                    } else {
                        world.setBlockState(pos.add(x, 4, z), fillState, 2);
                    }
                }
            }

            /**
             * Supports
             */
            for (int y = 1; y <= 3; ++y) {
                // The pillars at the inner corners (±1, ±1) fill y+1 to y+3, ending just below the
                // roof at y+4.
                world.setBlockState(pos.add(-1, y, -1), topState, 2);
                world.setBlockState(pos.add(-1, y, 1), topState, 2);
                world.setBlockState(pos.add(1, y, -1), topState, 2);
                world.setBlockState(pos.add(1, y, 1), topState, 2);
            }

            return true;
        }
    }
}
