/*
 * Builds a 5x5 nether-brick platform with four corner posts and a flat top, and links further
 * pieces forward, left and right of it. create places a piece only when hasFlag accepts the box
 * and no listed piece overlaps it. place lays the floor, clears the interior, adds posts and top,
 * then fills each floor column down to the ground.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoofPiece extends PieceGenerator {

    public RoofPiece() {
    }

    public RoofPiece(int depth, Random rng, BlockBounds bounds, Direction2 dir) {
        super(depth);
        this.setOrientation(dir);
        this.boundingBox = bounds;
    }

    @Override
    public void addChildren(StructurePiece2 parent, List list, Random rng) {
        // The parent must be a RoomLists or the cast throws. Forward offsets are (1, 0); left and
        // right use (0, 1).
        this.expandForward((RoomLists) parent, list, rng, 1, 0, true);
        this.expandLeft((RoomLists) parent, list, rng, 0, 1, true);
        this.expandRight((RoomLists) parent, list, rng, 0, 1, true);
    }

    public static RoofPiece create(List list, Random rng, int x, int y, int z, Direction2 dir, int depth) {
        // The box is 5 by 7 by 5, with local x shifted by -1.
        BlockBounds bounds = BlockBounds.rotated(x, y, z, -1, 0, 0, 5, 7, 5, dir);
        return hasFlag(bounds) && StructurePiece2.findIntersecting(list, bounds) == null ? new RoofPiece(depth, rng, bounds, dir) : null;
    }

    @Override
    public boolean place(World world, Random rng, BlockBounds bounds) {
        this.fillBlocksWithStates(world, bounds, 0, 0, 0, 4, 1, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        // Layers y = 2 to 5 are cleared to air before the posts are placed, so only the four
        // corner posts stay solid at those levels.
        this.fillBlocksWithStates(world, bounds, 0, 2, 0, 4, 5, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        this.fillBlocksWithStates(world, bounds, 0, 2, 0, 0, 5, 0, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, bounds, 4, 2, 0, 4, 5, 0, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, bounds, 0, 2, 4, 0, 5, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        this.fillBlocksWithStates(world, bounds, 4, 2, 4, 4, 5, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);
        // The top layer at y = 6 covers the full 5x5 area.
        this.fillBlocksWithStates(world, bounds, 0, 6, 0, 4, 6, 4, Blocks.NETHER_BRICK.getDefaultState(), Blocks.NETHER_BRICK.getDefaultState(), false);

        // Every one of the 25 floor columns is filled downward from local y = -1, so the platform
        // is supported by the ground beneath it.
        int x = 0;
        while (x <= 4) {
            for (int z = 0; z <= 4; ++z) {
                this.fillDownToGround(world, Blocks.NETHER_BRICK.getDefaultState(), x, -1, z, bounds);
            }

            ++x;
        }

        return true;
    }
}
