/*
 * Builds a square room of nether brick. createPiece lays a rotated box at an entry point and keeps
 * it only when hasFlag accepts the box and no listed piece overlaps it. addChildren asks for an
 * exit straight ahead and one on each side. place draws the room in the piece's local coordinates.
 * Flags.isNormal() decides whether place also fills down below the floor.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece2 extends PieceGenerator {

    public RoomPiece2() {}

    /**
     * The id goes to the superclass, and the orientation is set before the bounding box is stored.
     */
    public RoomPiece2(int id, Random random, BlockBounds blockBounds, Direction2 orientation) {
        super(id);
        this.setOrientation(orientation);
        this.boundingBox = blockBounds;
    }

    @Override
    public void addChildren(StructurePiece2 firstPiece, List pieces, Random random) {
        // Each call casts firstPiece to RoomLists, so any other type of first piece throws
        // ClassCastException here.
        expandForward((RoomLists)  firstPiece, pieces, random, 2,  0, false);
        expandLeft (   (RoomLists) firstPiece, pieces, random, 0,  2, false);
        expandRight(  (RoomLists)  firstPiece, pieces, random, 0,  2, false);
    }

    public static RoomPiece2 createPiece(List<StructurePiece2> pieces, Random random, int xOffset, int yOffset, int zOffset, Direction2 orientation, int groundLevel) {
        // The offsets and sizes are given in the piece's own frame and rotated by orientation, so
        // the room keeps the same shape whichever way it faces.
        BlockBounds bounds = BlockBounds.rotated(xOffset, yOffset, zOffset, -2, 0, 0, 7, 9, 7, orientation);
        // The groundLevel argument becomes the new piece's id. Null means that hasFlag rejected
        // the box or that it overlaps a piece already in the list.
        return hasFlag(bounds) && findIntersecting(pieces, bounds) == null ? new RoomPiece2(groundLevel, random, bounds, orientation) : null;
    }

    @Override
    public boolean place(World world, Random random, BlockBounds blockBounds) {
        // Two layers of brick form the floor, at local y 0 and 1, across the whole 7 by 7 area.
        fillBlocksWithStates(world, blockBounds,    0,  0,   0, 6, 1, 6, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(),     false);
        // The interior must be cleared before the walls below are built, or this air fill would
        // erase them.
        fillBlocksWithStates(world, blockBounds,    0,  2,   0, 6, 7, 6, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        boolean normal = Flags.isNormal();
        // The next eight fills build two-wide L-shaped corner walls from y 2 to 6. They leave the
        // middle of each side, local 2 to 4, open.
        fillBlocksWithStates(world, blockBounds,    0,  2,   0, 1, 6, 0, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(),     false);
        fillBlocksWithStates(world, blockBounds,    0,  2,   6, 1, 6, 6, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(),     false);
        fillBlocksWithStates(world, blockBounds,    5,  2,   0, 6, 6, 0, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(),     false);
        fillBlocksWithStates(world, blockBounds,    5,  2,   6, 6, 6, 6, Blocks.NETHER_BRICK.getDefaultState(),  Blocks.NETHER_BRICK.getDefaultState(),     false);
        fillBlocksWithStates(world, blockBounds,    0,  2,   0, 0, 6, 1, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        fillBlocksWithStates(world, blockBounds,    0,  2,   5, 0, 6, 6, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        fillBlocksWithStates(world, blockBounds,    6,  2,   0, 6, 6, 1, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(),   false);
        fillBlocksWithStates(world, blockBounds,    6,  2,   5, 6, 6, 6, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(),    false);
        // A fence row at y 5 sits under a brick row at y 6 over each opening. Each side therefore
        // keeps a three by three gap at y 2 to 4.
        fillBlocksWithStates(world, blockBounds, 2,  6,   0, 4, 6, 0, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(),     false);
        fillBlocksWithStates(world, blockBounds, 2,  5,   0, 4, 5, 0, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
        fillBlocksWithStates(world, blockBounds, 2,  6,   6, 4, 6, 6, Blocks.NETHER_BRICK.getDefaultState(),   Blocks.NETHER_BRICK.getDefaultState(),    false);
        fillBlocksWithStates(world, blockBounds, 2,  5,   6, 4, 5, 6, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
        fillBlocksWithStates(world, blockBounds,    0,  6,   2, 0, 6, 4, Blocks.NETHER_BRICK.getDefaultState(),    Blocks.NETHER_BRICK.getDefaultState(),    false);
        fillBlocksWithStates(world, blockBounds,    0,  5,   2, 0, 5, 4, Blocks.NETHER_BRICK_FENCE.getDefaultState(),  Blocks.NETHER_BRICK_FENCE.getDefaultState(),  false);
        fillBlocksWithStates(world, blockBounds,    6,  6,   2, 6, 6, 4, Blocks.NETHER_BRICK.getDefaultState(),   Blocks.NETHER_BRICK.getDefaultState(),   false);
        fillBlocksWithStates(world, blockBounds,    6,  5,   2, 6, 5, 4, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);

        // In normal mode, brick is filled down from local y -1 under each of the 49 floor columns
        // before the method returns true.
        for(int x = 0; x <= 6; ++x) {
            // The alternate mode stops before the floor is extended down
            if (!normal) return false;
            for(int z = 0; z <= 6; ++z) {
                fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), x, -1, z, blockBounds);
            }
        }
        return true;
    }
}
