package unnamed;

import java.util.List;
import java.util.Random;

public class ChamberPiece2 extends BaseStructurePiece {

    public ChamberPiece2() {
    }

    /**
     * Keeps the rolled variant for the opening placed at y 7, z 0; bounds come already checked by
     * create.
     */
    public ChamberPiece2(int index, Random random, BlockBounds bounds, Direction2 direction) {
        super(index);
        this.setOrientation(direction);
        this.variant = randomVariant(random);
        this.boundingBox = bounds;
    }

    @Override
    public void addChildren(StructurePiece2 parent, List children, Random random) {
        // The parent must be a TileLink or the cast throws; the offsets 1 and 1 match the opening
        // placed at x 1, y 1, z 7.
        this.createFrontChild((TileLink) parent, children, random, 1, 1);
    }

    public static ChamberPiece2 create(List children, Random random, int x, int y, int z, Direction2 direction, int index) {
        // Box 5 wide, 11 tall, 8 deep, starting one block left and seven below x, y, z, turned by
        // direction.
        BlockBounds bounds = BlockBounds.rotated(x, y, z, -1, -7, 0, 5, 11, 8, direction);
        // Null when the box is invalid or overlaps any piece in children.
        return isValidBox(bounds) && StructurePiece2.findIntersecting(children, bounds) == null
                ? new ChamberPiece2(index, random, bounds, direction)
                : null;
    }

    @Override
    public boolean place(World world, Random random, BlockBounds bounds) {
        boolean flagged = Flags.isDisabled();
        if (!flagged && this.checkBoundsClear(world, bounds)) {
            return false;
        } else {
            this.fillBlocksRandom(world, bounds, 0, 0, 0, 4, 10, 7, true, random, Bootstrap3.SELECTOR);
            placeBlocks(world, random, bounds, this.variant, 1, 7, 0);
            placeBlocks(world, random, bounds, PieceVariant.OPENING, 1, 1, 7);
            BlockState accent = Blocks.STONE_BRICK_STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.NORTH);
            // With the flag set, the shell and openings stay but the stairs are skipped and false
            // is returned.
            if (flagged) {
                return false;
            }

            // Each step drops one and moves forward one: step 0 at y 6, z 1, step 5 at y 1, z 6.
            for (int i = 0; i < 6; i++) {
                placeBlock(world, accent, 1, 6 - i, 1 + i, bounds);
                placeBlock(world, accent, 2, 6 - i, 1 + i, bounds);
                placeBlock(world, accent, 3, 6 - i, 1 + i, bounds);
                // Only steps 0 to 4 get a brick below.
                if (i < 5) {
                    placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 1, 5 - i, 1 + i, bounds);
                    placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 2, 5 - i, 1 + i, bounds);
                    placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 3, 5 - i, 1 + i, bounds);
                }
            }

            return true;
        }
    }
}
