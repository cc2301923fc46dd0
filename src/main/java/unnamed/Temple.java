/*
 * Builds a small hut of spruce planks and logs with a stair roof, fittings and a one-time witch
 * spawn, as a structure piece that can be saved and reloaded. generate places blocks at
 * coordinates local to the piece and maps the spawn spot to world coordinates with the transform
 * methods. The placed field records whether the witch exists. writeAdditional and readAdditional
 * persist that field under flagKey, so a reloaded piece does not spawn a second witch. flagKey is
 * computed once in the static initializer.
 */
package unnamed;

import java.util.Random;

public class Temple extends StructurePiece3
{
    /**
     * NBT key under which placed is saved; built from an XOR-masked literal in the static block.
     */
    private static final String flagKey;
    /**
     * Stays false until a generate call's bounds contain the spawn spot.
     */
    private boolean placed;

    public Temple()
    {
    }

    public Temple(Random random, int x, int z)
    {
        // Passes y 64 and the fixed values 7, 7 and 9 to the superclass, along with the random
        // source.
        super(random, x, 64, z, 7, 7, 9);
    }

    @Override
    protected void writeAdditional(NbtCompound tagcompound)
    {
        super.writeAdditional(tagcompound);
        // Persists placed so the witch spawn survives save and reload.
        tagcompound.putBoolean(flagKey, this.placed);
    }

    @Override
    protected void readAdditional(NbtCompound tagcompound, LoadContext context)
    {
        super.readAdditional(tagcompound, context);
        this.placed = tagcompound.getBoolean(flagKey);
    }

    /**
     * With Flags enabled, it builds the full hut and returns true, or returns false if
     * offsetToGroundLevel fails. With Flags disabled, it skips the walls, posts and witch, places
     * only the shared roof and fittings, and returns false, because j stays 2 and 2 & 1 is 0.
     */
    @Override
    public boolean generate(World world, Random random, BoundingBox boundingbox)
    {
        boolean flag = Flags.enabled();
        int cornerX = 0;

        if (flag)
        {
            if (!this.offsetToGroundLevel(world, boundingbox, 0))
            {
                return false;
            }

            // Floor, ceiling, the strip at z 0 and four wall sections, all of spruce planks; the
            // following log fills form the corner posts.
            this.fillBlocksWithStates(world, boundingbox, 1, 1, 1, 5, 1, 7, Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), false);
            this.fillBlocksWithStates(world, boundingbox, 1, 4, 2, 5, 4, 7, Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), false);
            this.fillBlocksWithStates(world, boundingbox, 2, 1, 0, 4, 1, 0, Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), false);
            this.fillBlocksWithStates(world, boundingbox, 2, 2, 2, 3, 3, 2, Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), false);
            this.fillBlocksWithStates(world, boundingbox, 1, 2, 3, 1, 3, 6, Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), false);
            this.fillBlocksWithStates(world, boundingbox, 5, 2, 3, 5, 3, 6, Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), false);
            this.fillBlocksWithStates(world, boundingbox, 2, 2, 7, 4, 3, 7, Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), Blocks.PLANKS.getStateFromMeta(WallBlock.SPRUCE.getMetadata()), false);
            this.fillBlocksWithStates(world, boundingbox, 1, 0, 2, 1, 3, 2, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
            this.fillBlocksWithStates(world, boundingbox, 5, 0, 2, 5, 3, 2, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
            this.fillBlocksWithStates(world, boundingbox, 1, 0, 7, 1, 3, 7, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
            // Setting cornerX to 5 makes the next fill the fourth corner post. With Flags disabled
            // it stays 0, so that fill spans x 0 to 5 along z 7.
            cornerX = 5;
        }

        this.fillBlocksWithStates(world, boundingbox, cornerX, 0, 7, 5, 3, 7, Blocks.LOG.getDefaultState(), Blocks.LOG.getDefaultState(), false);
        // Single-block fittings come after the walls, so they overwrite plank wall blocks at the
        // same spots.
        this.placeBlock(world, Blocks.FENCE.getDefaultState(), 2, 3, 2, boundingbox);
        this.placeBlock(world, Blocks.FENCE.getDefaultState(), 3, 3, 7, boundingbox);
        this.placeBlock(world, Blocks.AIR.getDefaultState(), 1, 3, 4, boundingbox);
        this.placeBlock(world, Blocks.AIR.getDefaultState(), 5, 3, 4, boundingbox);
        this.placeBlock(world, Blocks.AIR.getDefaultState(), 5, 3, 5, boundingbox);
        this.placeBlock(world, Blocks.FLOWER_POT.getDefaultState().withProperty(PlantBlock.TYPE, DyeColor.RED), 1, 3, 5, boundingbox);
        this.placeBlock(world, Blocks.CRAFTING_TABLE.getDefaultState(), 3, 2, 6, boundingbox);
        this.placeBlock(world, Blocks.CAULDRON.getDefaultState(), 4, 2, 6, boundingbox);
        this.placeBlock(world, Blocks.FENCE.getDefaultState(), 1, 2, 1, boundingbox);
        this.placeBlock(world, Blocks.FENCE.getDefaultState(), 5, 2, 1, boundingbox);
        // One stair state per facing for the roof ring at y 4: north-facing along z 1, east-facing
        // on x 0, west-facing on x 6, south-facing along z 8.
        BlockState blockstate = Blocks.STAIRS.getDefaultState().withProperty(HorizontalFacingBlock.FACING, Direction.NORTH);
        BlockState blockstate1 = Blocks.STAIRS.getDefaultState().withProperty(HorizontalFacingBlock.FACING, Direction.EAST);
        BlockState blockstate2 = Blocks.STAIRS.getDefaultState().withProperty(HorizontalFacingBlock.FACING, Direction.WEST);
        BlockState blockstate3 = Blocks.STAIRS.getDefaultState().withProperty(HorizontalFacingBlock.FACING, Direction.SOUTH);
        this.fillBlocksWithStates(world, boundingbox, 0, 4, 1, 6, 4, 1, blockstate, blockstate, false);
        this.fillBlocksWithStates(world, boundingbox, 0, 4, 2, 0, 4, 7, blockstate1, blockstate1, false);
        this.fillBlocksWithStates(world, boundingbox, 6, 4, 2, 6, 4, 7, blockstate2, blockstate2, false);
        this.fillBlocksWithStates(world, boundingbox, 0, 4, 8, 6, 4, 8, blockstate3, blockstate3, false);
        int j = 2;

        if (flag)
        {
            // Extend the four corner posts down to the ground
            int i = 2;

            // i takes 2 and 7 and k takes 1 and 5, so the posts at (1,2), (5,2), (1,7) and (5,7)
            // are each filled from y -1 down.
            while (i <= 7)
            {
                int k = 1;

                while (k <= 5)
                {
                    this.fillDownToGround(world, Blocks.LOG.getDefaultState(), k, -1, i, boundingbox);
                    k += 4;
                }

                i += 5;
            }

            // j is reused here as the already-placed test.
            j = this.placed ? 1 : 0;

            if (j == 0)
            {
                // Local spot (2, 2, 5), inside the hut, mapped to world coordinates.
                int x = this.transformX(2, 5);
                int y = this.transformY(2);
                int z = this.transformZ(2, 5);

                // Only the generate call whose bounds contain the spot spawns the witch. placed is
                // set first, so later calls skip this block.
                if (boundingbox.contains(new BlockPos(x, y, z)))
                {
                    this.placed = true;
                    WitchEntity witch = new WitchEntity(world);
                    witch.setPersistent();
                    // The 0.5 offsets center the witch on the block in x and z.
                    witch.setPositionAndAngles((double)x + 0.5D, (double)y, (double)z + 0.5D, 0.0F, 0.0F);
                    witch.initialize(world.getDifficultyAt(new BlockPos(x, y, z)), null);
                    world.spawnEntity(witch);
                }
            }

            return true;
        }

        return (j & 1) != 0;
    }

    static
    {
        // Each character j is XORed with k ^ one of seven constants chosen by j % 7, and the
        // resulting array is interned as flagKey.
        char[] achar = "".toCharArray();
        int i = achar.length;
        int j = 0;
        int k = 8;
        // When set, the end of the array is checked before the next character is decoded
        boolean flag = i > 1;

        while (true)
        {
            if (!flag)
            {
                int i1;

                switch (j % 7)
                {
                    case 0:
                        i1 = 'J';
                        break;

                    case 1:
                        i1 = 'Y';
                        break;

                    case 2:
                        i1 = 2;
                        break;

                    case 3:
                        i1 = 5;
                        break;

                    case 4:
                        i1 = 'a';
                        break;

                    case 5:
                        i1 = '2';
                        break;

                    default:
                        i1 = '$';
                }

                achar[j] = (char)(achar[j] ^ (k ^ i1));
                ++j;
                flag = true;
                continue;
            }

            // Once j reaches the array length, the transformed characters become the key.
            if (i <= j)
            {
                flagKey = new String(achar).intern();
                break;
            }

            flag = false;
        }
    }
}
