/*
 * Builds a small nether-brick chamber: create asks BlockBounds.rotated for a box from x, y, z, the
 * offsets -1, 0, 0, the sizes 5, 7, 5 and direction, and makes a piece only if hasFlag accepts
 * that box and no piece already in the list intersects it. place then fills local coordinates x
 * 0–4, y 0–6, z 0–4, matching those sizes. addChildren passes the work on to expandForward.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ChamberPiece3 extends PieceGenerator {

    public ChamberPiece3() {
    }

    public ChamberPiece3(int type, Random random, BlockBounds bounds, Direction2 direction) {
        super(type);
        setOrientation(direction);
        boundingBox = bounds;
    }

    @Override
    public void addChildren(StructurePiece2 start, List pieces, Random random) {
        // start is cast to RoomLists, so any other StructurePiece2 passed here throws a
        // ClassCastException.
        this.expandForward((RoomLists) start, pieces, random, 1, 0, true);
    }

    public static ChamberPiece3 create(List pieces, Random random, int x, int y, int z, Direction2 direction, int type) {
        BlockBounds boundbox = BlockBounds.rotated(x, y, z, -1, 0, 0, 5, 7, 5, direction);
        // Returns null when the box is rejected or overlaps an existing piece, so callers must
        // check the result before adding it.
        return hasFlag(boundbox) && StructurePiece2.findIntersecting(pieces, boundbox) == null ? new ChamberPiece3(type, random, boundbox, direction) : null;
    }

    @Override
    public boolean place(World world, Random random, BlockBounds bounds) {
        // Solid floor two blocks thick, y 0–1 across the full 5 by 5 footprint.
        this.fillBlocksWithStates(world, bounds, 0, 0, 0, 4, 1, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        // Air fills the whole shell first; the x 0 and x 4 walls are then overwritten with brick,
        // so this order matters.
        this.fillBlocksWithStates(world, bounds, 0, 2, 0, 4, 5, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        this.fillBlocksWithStates(world, bounds, 0, 2, 0, 0, 5, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, bounds, 4, 2, 0, 4, 5, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        // Fence columns at z 1 and z 3, y 3–4, are set into both side walls; they overwrite the
        // brick from the two calls above, so they must run after them.
        this.fillBlocksWithStates(world, bounds, 0, 3, 1, 0, 4, 1, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
        this.fillBlocksWithStates(world, bounds, 0, 3, 3, 0, 4, 3, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
        this.fillBlocksWithStates(world, bounds, 4, 3, 1, 4, 4, 1, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
        this.fillBlocksWithStates(world, bounds, 4, 3, 3, 4, 4, 3, Blocks.NETHER_BRICK_FENCE.getDefaultState(), Blocks.NETHER_BRICK_FENCE.getDefaultState(), false);
        // The roof is a single brick layer at y 6, leaving the air at y 2–5 between floor and
        // roof.
        this.fillBlocksWithStates(world, bounds, 0, 6, 0, 4, 6, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);

        // Extends brick down from y -1 under every one of the 25 floor columns.
        for (int i = 0; i <= 4; ++i) {
            // i steps over x and j over z, each from 0 to 4.
            for (int j = 0; j <= 4; ++j) {
                this.fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), i, -1, j, bounds);
            }
        }

        // Always reports success; nothing in this method can fail the placement.
        return true;
    }
}
