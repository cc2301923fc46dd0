/*
 * Builds a large, rotatable, stateless nether brick piece of 13 by 14 by 13 blocks. Its shape is a
 * cross-shaped base, a walled and railed upper floor, a central staircase and two nether wart beds
 * on soul sand. createPiece checks the rotated bounds against hasFlag and against the pieces
 * already placed. addChildren asks for two forward expansions at offsets (5, 3) and (5, 11). place
 * draws everything in local coordinates inside the given bounds. When Flags.isEnabled() is false,
 * each guarded loop runs at most once, most guarded blocks are skipped, and the method returns
 * false before the side foundation columns.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WellPiece
extends PieceGenerator {
    public WellPiece() {
    }

    public WellPiece(int n, Random random, BlockBounds blockBounds, Direction2 direction) {
        super(n);
        this.setOrientation(direction);
        this.boundingBox = blockBounds;
    }

    @Override
    public void addChildren(StructurePiece2 structurePiece, List list, Random random) {
        // The two expansions differ only in their second offset, 3 or 11. Together they ask for
        // two neighbouring pieces on the forward side.
        this.expandForward((RoomLists)structurePiece, list, random, 5, 3, true);
        this.expandForward((RoomLists)structurePiece, list, random, 5, 11, true);
    }

    public static WellPiece createPiece(List list, Random random, int n, int n2, int n3, Direction2 direction, int n4) {
        // The offsets (-5, -3, 0) and the sizes (13, 14, 13) match the local range used by place:
        // x and z 0..12, y 0..13. Returns null when hasFlag rejects the bounds or when any piece
        // in list overlaps them.
        BlockBounds blockBounds = BlockBounds.rotated(n, n2, n3, -5, -3, 0, 13, 14, 13, direction);
        return !WellPiece.hasFlag(blockBounds) || StructurePiece2.findIntersecting(list, blockBounds) != null ? null : new WellPiece(n4, random, blockBounds, direction);
    }

    @Override
    public boolean place(World world, Random random, BlockBounds blockBounds) {
        int n = Flags.isEnabled() ? 1 : 0;
        // Lays the solid slab at y 3..4 and clears y 5..13 to air. After that, the walls at x
        // 0..1, x 11..12, z 0..1 and z 11..12 are built up to y 12. Gaps are left at x 5..7 below
        // y 9, which serve as openings in the north and south walls.
        this.fillBlocksWithStates(world, blockBounds, 0, 3, 0, 12, 4, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 0, 5, 0, 12, 13, 12, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 0, 5, 0, 1, 12, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 11, 5, 0, 12, 12, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 2, 5, 11, 4, 12, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 8, 5, 11, 10, 12, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 5, 9, 11, 7, 12, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 2, 5, 0, 4, 12, 1, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 8, 5, 0, 10, 12, 1, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 5, 9, 0, 7, 12, 1, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 2, 11, 2, 10, 12, 10, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        int n2 = 1;
        // n2 takes the values 1, 3, 5, 7, 9 and 11, so the fences at y 10..11 stand on odd
        // positions along all four edges. At y 13, brick goes on the odd positions and fence on
        // the even positions 2..12, which makes an alternating parapet. When isEnabled is false,
        // the loop breaks after n2 = 1.
        while (n2 <= 11) {
            this.fillBlocksWithStates(world, blockBounds, n2, 10, 0, n2, 11, 0, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, n2, 10, 12, n2, 11, 12, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 0, 10, n2, 0, 11, n2, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 12, 10, n2, 12, 11, n2, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
            this.placeBlock(world, Blocks.NETHER_BRICK.getDefaultState(), n2, 13, 0, blockBounds);
            this.placeBlock(world, Blocks.NETHER_BRICK.getDefaultState(), n2, 13, 12, blockBounds);
            this.placeBlock(world, Blocks.NETHER_BRICK.getDefaultState(), 0, 13, n2, blockBounds);
            this.placeBlock(world, Blocks.NETHER_BRICK.getDefaultState(), 12, 13, n2, blockBounds);
            this.placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), n2 + 1, 13, 0, blockBounds);
            this.placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), n2 + 1, 13, 12, blockBounds);
            this.placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 0, 13, n2 + 1, blockBounds);
            this.placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 12, 13, n2 + 1, blockBounds);
            n2 += 2;
            if (n == 0) break;
        }
        if (n != 0) {
            // Places fence at the corners of the y 13 parapet, which the loop never reaches
            // because it starts at position 1.
            this.placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 0, 13, 0, blockBounds);
            this.placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 0, 13, 12, blockBounds);
            this.placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 0, 13, 0, blockBounds);
            this.placeBlock(world, Blocks.NETHER_BRICK_FENCE.getDefaultState(), 12, 13, 0, blockBounds);
        }
        int n3 = 3;
        // Puts fence posts at y 7..8 on the inner walls at x 1 and x 11, for z = 3, 5, 7 and 9.
        // This is four pairs when enabled and only z = 3 otherwise.
        while (n3 <= 9) {
            this.fillBlocksWithStates(world, blockBounds, 1, 7, n3, 1, 8, n3, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 11, 7, n3, 11, 8, n3, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
            n3 += 2;
            if (n == 0) break;
        }
        // The stairs all face north. The side steps further down use east and west copies of this
        // state.
        BlockState blockState = Blocks.NETHER_BRICK_STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.NORTH);
        int n4 = 0;
        // Staircase rising through the middle of the piece
        while (n != 0 && n4 <= 6) {
            // Each step n4 moves one block north and one block up. For example, n4 = 0 puts steps
            // at y 5, z 4, and n4 = 6 puts them at y 11, z 10. The step at y 12, z 11 after the
            // loop completes the run.
            int n5 = n4 + 4;
            int n6 = 5;
            while (n6 <= 7) {
                this.placeBlock(world, blockState, n6, 5 + n4, n5, blockBounds);
                ++n6;
            }
            // Fills the solid base under each step. For z 5..8 the base starts at y 5, and for z
            // 9..10 it starts at y 8. For example, n4 = 4 (z 8) fills y 5..8, and n4 = 6 (z 10)
            // fills y 8..10. The first step, at z 4, gets no fill.
            if (n5 >= 5 && n5 <= 8) {
                this.fillBlocksWithStates(world, blockBounds, 5, 5, n5, 7, n4 + 4, n5, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
            } else if (n5 >= 9 && n5 <= 10) {
                this.fillBlocksWithStates(world, blockBounds, 5, 8, n5, 7, n4 + 4, n5, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
            }
            // From the second step on, clears four blocks of air above each step, y 6+n4 through
            // 9+n4, so the stairway has headroom inside the built mass.
            if (n4 >= 1) {
                this.fillBlocksWithStates(world, blockBounds, 5, 6 + n4, n5, 7, 9 + n4, n5, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            }
            ++n4;
        }
        int n7 = 5;
        while (n7 <= 7) {
            this.placeBlock(world, blockState, n7, 12, 11, blockBounds);
            ++n7;
            if (n == 0) break;
        }
        if (n != 0) {
            // Adds fence at y 6..7 on both sides of the stairway at z 7, and opens the top of the
            // north wall at y 13, x 5..7, above the last step. The y 5 brick pieces frame the two
            // wart beds at x 2..4 and x 8..10.
            this.fillBlocksWithStates(world, blockBounds, 5, 6, 7, 5, 7, 7, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 7, 6, 7, 7, 7, 7, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 5, 13, 12, 7, 13, 12, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 2, 5, 2, 3, 5, 3, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 2, 5, 9, 3, 5, 10, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 2, 5, 4, 2, 5, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 9, 5, 2, 10, 5, 3, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 9, 5, 9, 10, 5, 10, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
            this.fillBlocksWithStates(world, blockBounds, 10, 5, 4, 10, 5, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        }
        BlockState blockState2 = blockState.withProperty(BlockProperties2.FACING, Direction2.EAST);
        BlockState blockState3 = blockState.withProperty(BlockProperties2.FACING, Direction2.WEST);
        // The west-facing stairs at x 4 and the east-facing stairs at x 8 fill the corners of the
        // framed beds at z 2..3 and z 9..10.
        this.placeBlock(world, blockState3, 4, 5, 2, blockBounds);
        this.placeBlock(world, blockState3, 4, 5, 3, blockBounds);
        this.placeBlock(world, blockState3, 4, 5, 9, blockBounds);
        this.placeBlock(world, blockState3, 4, 5, 10, blockBounds);
        this.placeBlock(world, blockState2, 8, 5, 2, blockBounds);
        this.placeBlock(world, blockState2, 8, 5, 3, blockBounds);
        this.placeBlock(world, blockState2, 8, 5, 9, blockBounds);
        this.placeBlock(world, blockState2, 8, 5, 10, blockBounds);
        // Soul sand goes at y 4 and nether wart directly above it at y 5, in the same two
        // rectangles: x 3..4 and x 8..9, z 4..8.
        this.fillBlocksWithStates(world, blockBounds, 3, 4, 4, 4, 4, 8, Blocks.SOUL_SAND.getDefaultState(), Blocks.SOUL_SAND.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 8, 4, 4, 9, 4, 8, Blocks.SOUL_SAND.getDefaultState(), Blocks.SOUL_SAND.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 3, 5, 4, 4, 5, 8, Blocks.NETHER_WART.getDefaultState(), Blocks.NETHER_WART.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 8, 5, 4, 9, 5, 8, Blocks.NETHER_WART.getDefaultState(), Blocks.NETHER_WART.getDefaultState(), false);
        // Builds the cross-shaped base. It has a y 2 layer along both central strips, x 4..8
        // across all z and z 4..8 across all x, plus y 0..1 blocks under the four arms, which
        // leaves the centre open below y 2.
        this.fillBlocksWithStates(world, blockBounds, 4, 2, 0, 8, 2, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 0, 2, 4, 12, 2, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 4, 0, 0, 8, 1, 3, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 4, 0, 9, 8, 1, 12, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 0, 0, 4, 3, 1, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, blockBounds, 9, 0, 4, 12, 1, 8, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        int n8 = 4;
        // Adds foundation columns under the north and south arms, x 4..8 with z 0..2 and z 10..12.
        // Each iteration fills two columns, so this makes 30 columns in total. The loop does not
        // run when isEnabled is false.
        while (n != 0 && n8 <= 8) {
            int n9 = 0;
            while (n9 <= 2) {
                this.fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), n8, -1, n9, blockBounds);
                this.fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), n8, -1, 12 - n9, blockBounds);
                ++n9;
            }
            ++n8;
        }
        if (n == 0) {
            return false;
        }
        // Adds foundation columns under the east and west arms, x 0..2 and x 10..12 with z 4..8,
        // another 30 columns. The early return above means they are drawn only when isEnabled is
        // true.
        int n10 = 0;
        while (n10 <= 2) {
            int n11 = 4;
            while (n11 <= 8) {
                this.fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), n10, -1, n11, blockBounds);
                this.fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), 12 - n10, -1, n11, blockBounds);
                ++n11;
            }
            ++n10;
        }
        return true;
    }
}
