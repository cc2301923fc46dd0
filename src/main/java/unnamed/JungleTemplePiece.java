/*
 * Builds a small L-shaped building of walls, floors, stair roofs, windows and a loot chest inside
 * a rotated box. create builds the box from a corner and facing and returns a piece only when the
 * box is valid and overlaps no piece already in the list. place first lowers or raises the box
 * onto the height found by countOpenSpace. It then writes blocks by local coordinates through the
 * FeatureBase helpers, each clipped against boundsIn, and finishes by clearing above and backing
 * below the footprint.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class JungleTemplePiece extends FeatureBase
{
    public JungleTemplePiece()
    {
    }

    public JungleTemplePiece(RandomizedPiece feature, int counter, Random rand, BlockBounds bb, Direction2 facing)
    {
        super(feature, counter);
        this.setOrientation(facing);
        this.boundingBox = bb;
    }

    /**
     * Returns null when the box fails isValidBounds or meets an existing piece, so callers must
     * check; distanceFromEntranceToExit becomes the counter.
     */
    public static JungleTemplePiece create(RandomizedPiece feature, List pieces, Random rand, int x, int y, int z, Direction2 facing, int distanceFromEntranceToExit)
    {
        BlockBounds mutableboundingbox = BlockBounds.rotated(x, y, z, 0, 0, 0, 9, 7, 12, facing);
        return JungleTemplePiece.isValidBounds(mutableboundingbox) && null == StructurePiece2.findIntersecting(pieces, mutableboundingbox) ? new JungleTemplePiece(feature, distanceFromEntranceToExit, rand, mutableboundingbox, facing) : null;
    }

    @Override
    public boolean place(World world, Random rand, BlockBounds boundsIn)
    {
        // Settle the piece onto the terrain the first time it is placed
        if (this.depth2 < 0)
        {
            this.depth2 = this.countOpenSpace(world, boundsIn);

            if (this.depth2 < 0)
            {
                // No height was found: success is reported with nothing built, and depth2 stays
                // negative, so the next call tries again.
                return true;
            }

            // Shifts the box so maxY becomes depth2 + 6: with depth2 = 64 and maxY = 80 the offset
            // is 64 - 80 + 6 = -10, leaving maxY at 70.
            this.boundingBox.offset(0, this.depth2 - this.boundingBox.maxY + 7 - 1, 0);
        }

        BlockState iblockstate = this.resolveState(Blocks.WALL.getDefaultState());
        BlockState iblockstate1 = this.resolveState(Blocks.STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.NORTH));
        BlockState iblockstate2 = this.resolveState(Blocks.STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.SOUTH));
        BlockState iblockstate3 = this.resolveState(Blocks.STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.EAST));
        BlockState iblockstate4 = this.resolveState(Blocks.STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.WEST));
        BlockState iblockstate5 = this.resolveState(Blocks.FLOOR.getDefaultState());
        BlockState iblockstate6 = this.resolveState(Blocks.POST.getDefaultState());
        // Arguments after boundsIn are the min x, y, z and then the max x, y, z in local space;
        // these two empty the front wing (x 1 to 7, z 1 to 4) and the rear wing (x 2 to 8, z 6 to
        // 10).
        this.fillBlocksWithStates(world, boundsIn, 1, 1, 1, 7, 4, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        this.fillBlocksWithStates(world, boundsIn, 2, 1, 6, 8, 4, 10, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        this.fillBlocksWithStates(world, boundsIn, 2, 0, 5, 8, 0, 10, iblockstate5, iblockstate5, false);
        this.fillBlocksWithStates(world, boundsIn, 1, 0, 1, 7, 0, 4, iblockstate5, iblockstate5, false);
        this.fillBlocksWithStates(world, boundsIn, 0, 0, 0, 0, 3, 5, iblockstate, iblockstate, false);
        this.fillBlocksWithStates(world, boundsIn, 8, 0, 0, 8, 3, 10, iblockstate, iblockstate, false);
        this.fillBlocksWithStates(world, boundsIn, 1, 0, 0, 7, 2, 0, iblockstate, iblockstate, false);
        this.fillBlocksWithStates(world, boundsIn, 1, 0, 5, 2, 1, 5, iblockstate, iblockstate, false);
        this.fillBlocksWithStates(world, boundsIn, 2, 0, 6, 2, 3, 10, iblockstate, iblockstate, false);
        this.fillBlocksWithStates(world, boundsIn, 3, 0, 10, 7, 3, 10, iblockstate, iblockstate, false);
        // Runs after the WALL fills, so the overlapping y 2 rows of the front wall and the z 5
        // wall end up FLOOR; reversing the order would leave them WALL.
        this.fillBlocksWithStates(world, boundsIn, 1, 2, 0, 7, 3, 0, iblockstate5, iblockstate5, false);
        this.fillBlocksWithStates(world, boundsIn, 1, 2, 5, 2, 3, 5, iblockstate5, iblockstate5, false);
        this.fillBlocksWithStates(world, boundsIn, 0, 4, 1, 8, 4, 1, iblockstate5, iblockstate5, false);
        this.fillBlocksWithStates(world, boundsIn, 0, 4, 4, 3, 4, 4, iblockstate5, iblockstate5, false);
        this.fillBlocksWithStates(world, boundsIn, 0, 5, 2, 8, 5, 3, iblockstate5, iblockstate5, false);
        this.placeBlock(world, iblockstate5, 0, 4, 2, boundsIn);
        this.placeBlock(world, iblockstate5, 0, 4, 3, boundsIn);
        this.placeBlock(world, iblockstate5, 8, 4, 2, boundsIn);
        this.placeBlock(world, iblockstate5, 8, 4, 3, boundsIn);
        this.placeBlock(world, iblockstate5, 8, 4, 4, boundsIn);
        // Aliases used by the roof loops: 7 north, 8 south, 9 west, 10 east stairs.
        BlockState iblockstate7 = iblockstate1;
        BlockState iblockstate8 = iblockstate2;
        BlockState iblockstate9 = iblockstate4;
        BlockState iblockstate10 = iblockstate3;

        // Each i1 step raises the roof one block: north stairs cover x 0 to 8 at z = i1, and south
        // stairs mirror them at z = 5 - i1.
        for (int i1 = -1; i1 <= 2; ++i1)
        {
            for (int j1 = 0; j1 <= 8; ++j1)
            {
                this.placeBlock(world, iblockstate7, j1, 4 + i1, i1, boundsIn);

                // Trims the south slope where it meets the rear wing: i1 = -1 keeps x 0 to 1, i1 =
                // 0 keeps x 0 to 3, i1 = 1 skips only x 5, and i1 = 2 keeps all nine.
                if ((i1 > -1 || j1 <= 1) && (i1 > 0 || j1 <= 3) && (i1 > 1 || j1 <= 4 || j1 >= 6))
                {
                    this.placeBlock(world, iblockstate8, j1, 4 + i1, 5 - i1, boundsIn);
                }
            }
        }

        this.fillBlocksWithStates(world, boundsIn, 3, 4, 5, 3, 4, 10, iblockstate5, iblockstate5, false);
        this.fillBlocksWithStates(world, boundsIn, 7, 4, 2, 7, 4, 10, iblockstate5, iblockstate5, false);
        this.fillBlocksWithStates(world, boundsIn, 4, 5, 4, 4, 5, 10, iblockstate5, iblockstate5, false);
        this.fillBlocksWithStates(world, boundsIn, 6, 5, 4, 6, 5, 10, iblockstate5, iblockstate5, false);
        this.fillBlocksWithStates(world, boundsIn, 5, 6, 3, 5, 6, 10, iblockstate5, iblockstate5, false);

        // West slope of the rear roof: k1 = 4 puts FLOOR at (4, 6, 3) and east stairs at z 4 to
        // 10, while k1 = 1 puts it at (1, 3, 6) with stairs at z 7 to 10.
        for (int k1 = 4; k1 >= 1; --k1)
        {
            this.placeBlock(world, iblockstate5, k1, 2 + k1, 7 - k1, boundsIn);

            for (int l2 = 8 - k1; l2 <= 10; ++l2)
            {
                this.placeBlock(world, iblockstate10, k1, 2 + k1, l2, boundsIn);
            }
        }

        this.placeBlock(world, iblockstate5, 6, 6, 3, boundsIn);
        this.placeBlock(world, iblockstate5, 7, 5, 4, boundsIn);
        this.placeBlock(world, iblockstate9, 6, 6, 4, boundsIn);

        // East slope: x 6, 7 and 8 get west stairs at y 6, 5 and 4 across z 5 to 10.
        for (int i2 = 6; i2 <= 8; ++i2)
        {
            for (int j2 = 5; j2 <= 10; ++j2)
            {
                this.placeBlock(world, iblockstate9, i2, 12 - i2, j2, boundsIn);
            }
        }

        this.placeBlock(world, iblockstate6, 0, 2, 1, boundsIn);
        this.placeBlock(world, iblockstate6, 0, 2, 4, boundsIn);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 0, 2, 2, boundsIn);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 0, 2, 3, boundsIn);
        this.placeBlock(world, iblockstate6, 4, 2, 0, boundsIn);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 5, 2, 0, boundsIn);
        this.placeBlock(world, iblockstate6, 6, 2, 0, boundsIn);
        this.placeBlock(world, iblockstate6, 8, 2, 1, boundsIn);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 8, 2, 2, boundsIn);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 8, 2, 3, boundsIn);
        this.placeBlock(world, iblockstate6, 8, 2, 4, boundsIn);
        this.placeBlock(world, iblockstate5, 8, 2, 5, boundsIn);
        this.placeBlock(world, iblockstate6, 8, 2, 6, boundsIn);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 8, 2, 7, boundsIn);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 8, 2, 8, boundsIn);
        this.placeBlock(world, iblockstate6, 8, 2, 9, boundsIn);
        this.placeBlock(world, iblockstate6, 2, 2, 6, boundsIn);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 2, 2, 7, boundsIn);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 2, 2, 8, boundsIn);
        this.placeBlock(world, iblockstate6, 2, 2, 9, boundsIn);
        this.placeBlock(world, iblockstate6, 4, 4, 10, boundsIn);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 5, 4, 10, boundsIn);
        this.placeBlock(world, iblockstate6, 6, 4, 10, boundsIn);
        this.placeBlock(world, iblockstate5, 5, 5, 10, boundsIn);
        // Opens the doorway at x 2 in the front wall before placeFacing and placeLootChest use
        // that spot.
        this.placeBlock(world, Blocks.AIR.getDefaultState(), 2, 1, 0, boundsIn);
        this.placeBlock(world, Blocks.AIR.getDefaultState(), 2, 2, 0, boundsIn);
        this.placeFacing(world, Direction2.NORTH, 2, 3, 1, boundsIn);
        this.placeLootChest(world, boundsIn, rand, 2, 1, 0, Direction2.NORTH);
        // Clears a 3 by 3 patch at z = -1, just outside the front wall.
        this.fillBlocksWithStates(world, boundsIn, 1, 0, -1, 3, 2, -1, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);

        // Step in front of the doorway
        if (this.getBlockAt(world, 2, 0, -1, boundsIn).getBehavior() == BlockBehavior.OPAQUE_SIMPLE && this.getBlockAt(world, 2, -1, -1, boundsIn).getBehavior() != BlockBehavior.OPAQUE_SIMPLE)
        {
            this.placeBlock(world, iblockstate7, 2, 0, -1, boundsIn);

            if (this.getBlockAt(world, 2, -1, -1, boundsIn).getBlock() == Blocks.PATH)
            {
                this.placeBlock(world, Blocks.GROUND.getDefaultState(), 2, -1, -1, boundsIn);
            }
        }

        // For each front wing column (x 0 to 8, z 0 to 4), clearAbove starts at y 7 and
        // placeBlockIfAir puts WALL at y -1 only where it finds air.
        for (int k2 = 0; k2 < 5; ++k2)
        {
            for (int l1 = 0; l1 < 9; ++l1)
            {
                this.clearAbove(world, l1, 7, k2, boundsIn);
                this.placeBlockIfAir(world, iblockstate, l1, -1, k2, boundsIn);
            }
        }

        // Same for the rear wing, x 2 to 8 by z 5 to 10; the two ranges share no column.
        for (int l3 = 5; l3 < 11; ++l3)
        {
            for (int i3 = 2; i3 < 9; ++i3)
            {
                this.clearAbove(world, i3, 7, l3, boundsIn);
                this.placeBlockIfAir(world, iblockstate, i3, -1, l3, boundsIn);
            }
        }

        this.fillBlocks(world, boundsIn, 4, 1, 2, 2);
        // Every path out of place returns true, the unsettled early exit included.
        return true;
    }
}
