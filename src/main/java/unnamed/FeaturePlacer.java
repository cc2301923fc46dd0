/*
 * Grows a huge mushroom of random height at a given position, or returns false and changes
 * nothing. generate runs in three stages, and each must pass before the next one starts: a space
 * scan of the column and the ring around it, a soil check on the block below, and then placement.
 * Placement builds the cap layers first and the stem last. The block type is either the one given
 * to the constructor or, when none was given, picked at random on each call.
 */
package unnamed;

import java.util.Random;

public class FeaturePlacer extends Feature3
{
    /**
     * Block type used for every cap and stem block; null means each call picks brown or red at
     * random.
     */
    private final Block settings;

    public FeaturePlacer(Block settings)
    {
        super(true);
        this.settings = settings;
    }
    
    /**
     * Leaves settings null, so each generate call chooses its own mushroom type.
     */
    public FeaturePlacer()
    {
        super(false);
        this.settings = null;
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos2 position)
    {
        Block block = this.settings;

        if (block == null)
        {
            block = rand.nextBoolean() ? Blocks.BROWN_MUSHROOM_BLOCK : Blocks.RED_MUSHROOM_BLOCK;
        }

        // Height is 4 to 6, and on a 1 in 12 roll it doubles to 8 to 12.
        int height = rand.nextInt(3) + 4;

        if (rand.nextInt(12) == 0)
        {
            height *= 2;
        }

        boolean flag = true;

        // The whole tree, from position up to position.getY() + height + 1, must fit between y = 1
        // and y = 255, or generate fails at once.
        if (position.getY() >= 1 && position.getY() + height + 1 < 256)
        {
            for (int y = position.getY(); y <= position.getY() + 1 + height; ++y)
            {
                // only the part above the lowest layers needs free space around it
                int radius = 3;

                if (y <= position.getY() + 3)
                {
                    radius = 0;
                }

                // A single mutable position is reused for every lookup in this layer instead of
                // allocating one per block.
                MutableBlockPos mutablePos = new MutableBlockPos();

                for (int x = position.getX() - radius; x <= position.getX() + radius && flag; ++x)
                {
                    for (int z = position.getZ() - radius; z <= position.getZ() + radius && flag; ++z)
                    {
                        if (y >= 0 && y < 256)
                        {
                            BlockBehavior material = world.getBlockState(mutablePos.setXyz(x, y, z)).getMaterial();

                            // Any block whose material is neither of these two values fails the
                            // scan. The flag also ends the x and z loops early, but the y loop
                            // keeps running.
                            if (material != BlockBehavior.OPAQUE_SIMPLE && material != BlockBehavior.LEAVES_SOLID)
                            {
                                flag = false;
                            }
                        }
                        else
                        {
                            flag = false;
                        }
                    }
                }
            }

            if (!flag)
            {
                return false;
            }
            else
            {
                // The block directly below position must be grass, dirt or mycelium.
                Block soil = world.getBlockState(position.down()).getBlock();

                if (soil != Blocks.GRASS && soil != Blocks.DIRT && soil != Blocks.MYCELIUM)
                {
                    return false;
                }
                else
                {
                    // A brown cap is a single layer at y + height. A red cap runs from y + height
                    // - 3 up to y + height, which is four layers.
                    int capBottom = position.getY() + height;

                    if (block == Blocks.RED_MUSHROOM_BLOCK)
                    {
                        capBottom = position.getY() + height - 3;
                    }

                    for (int layer = capBottom; layer <= position.getY() + height; ++layer)
                    {
                        // Red lower layers get radius 2 and the red top layer gets radius 1. Brown
                        // is forced to radius 3, so its single layer spans 7 by 7.
                        int capRadius = 1;

                        if (layer < position.getY() + height)
                        {
                            ++capRadius;
                        }

                        if (block == Blocks.BROWN_MUSHROOM_BLOCK)
                        {
                            capRadius = 3;
                        }

                        int minX = position.getX() - capRadius;
                        int maxX = position.getX() + capRadius;
                        int minZ = position.getZ() - capRadius;
                        int maxZ = position.getZ() + capRadius;

                        for (int x = minX; x <= maxX; ++x)
                        {
                            for (int z = minZ; z <= maxZ; ++z)
                            {
                                // 5 is the centre; the x edges shift the index by one, the z edges by three
                                int meta = 5;

                                if (x == minX)
                                {
                                    --meta;
                                }
                                else if (x == maxX)
                                {
                                    ++meta;
                                }

                                if (z == minZ)
                                {
                                    meta -= 3;
                                }
                                else if (z == maxZ)
                                {
                                    meta += 3;
                                }

                                // For example, x = minX and z = minZ gives 5 - 1 - 3 = 1, while x
                                // = maxX and z = maxZ gives 5 + 1 + 3 = 9.
                                MushroomVariant variant = MushroomVariant.byMetadata(meta);

                                // Corner trimming applies to every brown layer but only to the
                                // lower red layers. The red top layer keeps its four corners with
                                // their index-based variants.
                                if (block == Blocks.BROWN_MUSHROOM_BLOCK || layer < position.getY() + height)
                                {
                                    // the outer corners of the cap stay empty
                                    if ((x == minX || x == maxX) && (z == minZ || z == maxZ))
                                    {
                                        continue;
                                    }

                                    // The cells on each side of a trimmed corner take that
                                    // corner's diagonal variant. With radius 3, for instance, (x -
                                    // 2, minZ) and (minX, z - 2) both become NORTH_WEST.
                                    if (x == position.getX() - (capRadius - 1) && z == minZ)
                                    {
                                        variant = MushroomVariant.NORTH_WEST;
                                    }

                                    if (x == minX && z == position.getZ() - (capRadius - 1))
                                    {
                                        variant = MushroomVariant.NORTH_WEST;
                                    }

                                    if (x == position.getX() + (capRadius - 1) && z == minZ)
                                    {
                                        variant = MushroomVariant.NORTH_EAST;
                                    }

                                    if (x == maxX && z == position.getZ() - (capRadius - 1))
                                    {
                                        variant = MushroomVariant.NORTH_EAST;
                                    }

                                    if (x == position.getX() - (capRadius - 1) && z == maxZ)
                                    {
                                        variant = MushroomVariant.SOUTH_WEST;
                                    }

                                    if (x == minX && z == position.getZ() + (capRadius - 1))
                                    {
                                        variant = MushroomVariant.SOUTH_WEST;
                                    }

                                    if (x == position.getX() + (capRadius - 1) && z == maxZ)
                                    {
                                        variant = MushroomVariant.SOUTH_EAST;
                                    }

                                    if (x == maxX && z == position.getZ() + (capRadius - 1))
                                    {
                                        variant = MushroomVariant.SOUTH_EAST;
                                    }
                                }

                                // Interior cells of the lower red layers become ALL_INSIDE.
                                if (variant == MushroomVariant.CENTER && layer < position.getY() + height)
                                {
                                    variant = MushroomVariant.ALL_INSIDE;
                                }

                                // Height is never below 4, so the first test never holds. Only
                                // variants other than ALL_INSIDE are placed, which leaves the
                                // inside of the lower red layers unset.
                                if (position.getY() >= position.getY() + height - 1 || variant != MushroomVariant.ALL_INSIDE)
                                {
                                    BlockPos capPos = new BlockPos(x, layer, z);

                                    // Only blocks that are not full blocks are replaced, so
                                    // existing full blocks in the cap area survive.
                                    if (!world.getBlockState(capPos).isFullBlock())
                                    {
                                        this.setBlockAndNotify(world, capPos, block.getDefaultState().withProperty(HugeMushroomBlock.VARIANT, variant));
                                    }
                                }
                            }
                        }
                    }

                    // The stem fills offsets 0 to height - 1, reaching just below the top cap
                    // layer at y + height. It also skips full blocks.
                    for (int offset = 0; offset < height; ++offset)
                    {
                        BlockState state = world.getBlockState(position.up(offset));

                        if (!state.isFullBlock())
                        {
                            this.setBlockAndNotify(world, position.up(offset), block.getDefaultState().withProperty(HugeMushroomBlock.VARIANT, MushroomVariant.STEM));
                        }
                    }

                    // Reaching this point means the tree was placed. Individual blocks may still
                    // have been skipped because they were already full.
                    return true;
                }
            }
        }
        else
        {
            return false;
        }
    }
}
