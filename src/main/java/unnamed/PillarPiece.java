/*
 * Builds a straight stone-brick corridor segment whose length is stored in height and saved to and
 * restored from NBT. The static create method sizes a candidate box against an existing piece at
 * the same floor level, and place then fills that box slice by slice. Each slice along local z is
 * a 5x5 ring: a solid floor row and ceiling row, solid side columns, and a 3x3 hollow of air.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class PillarPiece extends BaseStructurePiece {

    /**
     * Number of slices along local z that place builds; set from the box size in the constructor,
     * or read back in loadAdditional.
     */
    private int height;
    /**
     * NBT key used by both saveAdditional and loadAdditional, so a piece loaded back gets the same
     * height it saved.
     */
    private static final String heightKey;

    static {
        char[] chars = "".toCharArray();
        int i = 0;
        // the first character is always decoded before the length is checked
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 71;
                    break;
                case 1:
                    key = 118;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 26;
                    break;
                case 4:
                    key = 70;
                    break;
                case 5:
                    key = 77;
                    break;
                default:
                    key = 90;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (95 ^ key));
            i++;
        } while (i < chars.length);
        heightKey = new String(chars).intern();
    }

    public PillarPiece() {
    }

    public PillarPiece(int depth, Random rng, BlockBounds bounds, Direction2 dir) {
        super(depth);
        this.setOrientation(dir);
        this.boundingBox = bounds;
        // For NORTH or SOUTH the corridor runs along world z, so its length is the box's z size;
        // for any other direction it is the x size.
        this.height = dir == Direction2.NORTH || dir == Direction2.SOUTH ? bounds.getZSize() : bounds.getXSize();
    }

    @Override
    protected void saveAdditional(NbtCompound root) {
        super.saveAdditional(root);
        root.putInt(heightKey, this.height);
    }

    @Override
    protected void loadAdditional(NbtCompound root, ChunkInfo creator) {
        super.loadAdditional(root, creator);
        this.height = root.getInt(heightKey);
    }

    /**
     * Returns a bounding box rather than a piece, or null when no fitting length is found. The box
     * is 5 wide and 5 tall, shifted by -1 on the local x and y axes, and its length is 4 at first.
     */
    public static BlockBounds create(final List list, final Random rng, final int x, final int y, final int z, final Direction2 dir) {
        BlockBounds bounds = BlockBounds.rotated(x, y, z, -1, -1, 0, 5, 5, 4, dir);
        final StructurePiece2 collider = StructurePiece2.findIntersecting(list, bounds);

        // With no intersecting piece in the list there is nothing to size against, so no box is
        // returned.
        if (collider == null) {
            return null;
        }
        // The intersecting piece must start at the same minimum y as this box; otherwise the
        // candidate is rejected.
        if (collider.getBoundingBox().minY != bounds.minY) {
            return null;
        }

        // shorten the piece until it no longer overlaps the colliding piece
        for (int k = 3; k >= 1; --k) {
            // Each pass tests a box one shorter than k and returns length k as soon as the shorter
            // box clears the collider. For example, if a length-2 box is clear, k = 3 is returned;
            // if only a length-0 box is clear, k = 1 is returned.
            bounds = BlockBounds.rotated(x, y, z, -1, -1, 0, 5, 5, k - 1, dir);
            if (!collider.getBoundingBox().intersects(bounds)) {
                return BlockBounds.rotated(x, y, z, -1, -1, 0, 5, 5, k, dir);
            }
        }

        return null;
    }

    @Override
    public boolean place(World world, Random rng, BlockBounds bounds) {
        // When checkBoundsClear returns true, no blocks are placed and false is returned.
        if (this.checkBoundsClear(world, bounds)) {
            return false;
        }

        for (int z = 0; z < this.height; ++z) {
            this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 0, 0, z, bounds);
            this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 1, 0, z, bounds);
            this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 2, 0, z, bounds);
            this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 3, 0, z, bounds);
            this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 4, 0, z, bounds);

            // Rows y = 1 to 3 keep only the side columns x = 0 and x = 4 solid and set the middle
            // three blocks to air, which gives a 3x3 opening.
            for (int i = 1; i <= 3; ++i) {
                this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 0, i, z, bounds);
                this.placeBlock(world, Blocks.AIR.getDefaultState(), 1, i, z, bounds);
                this.placeBlock(world, Blocks.AIR.getDefaultState(), 2, i, z, bounds);
                this.placeBlock(world, Blocks.AIR.getDefaultState(), 3, i, z, bounds);
                this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 4, i, z, bounds);
            }

            // The ceiling row at y = 4 mirrors the floor row at y = 0.
            this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 0, 4, z, bounds);
            this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 1, 4, z, bounds);
            this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 2, 4, z, bounds);
            this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 3, 4, z, bounds);
            this.placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 4, 4, z, bounds);
        }

        return true;
    }
}
