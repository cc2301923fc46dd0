/*
 * Builds a 5 by 5 column of blocks with a brick-and-slab stair stepping down from an opening near
 * the top to one at the bottom, and saves and restores one boolean flag. The first public
 * constructor makes a start piece at a fixed height with the flag set. `create` makes the other
 * kind from a rotated box, or returns null. When the flag is set, `addChildren` writes a shared
 * static field before it asks for a front child.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Structure piece with a 5x5 footprint.
 */
public class RoomPiece7 extends BaseStructurePiece {

    /**
     * Set only by the constructors and `loadAdditional`; when true, `addChildren` points
     * `Bootstrap3.nextPieceType` at `VariantRoomPiece` before making the front child.
     */
    private boolean useAltLayout;
    private static final String USE_ALT_LAYOUT_KEY;

    static {
        // Each char is XORed with a mask that depends on its position
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 119;
                    break;
                case 1:
                    mask = 31;
                    break;
                case 2:
                    mask = 1;
                    break;
                case 3:
                    mask = 107;
                    break;
                case 4:
                    mask = 17;
                    break;
                case 5:
                    mask = 77;
                    break;
                default:
                    mask = 55;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (37 ^ mask));
            i++;
        } while (i < chars.length);
        // The interned result is the tag key that both `saveAdditional` and `loadAdditional` use,
        // so the flag round-trips only because they share this one constant.
        USE_ALT_LAYOUT_KEY = new String(chars).intern();
    }
    
    public RoomPiece7() {
    }

    /**
     * Start constructor: the box spans x to x+4 and y to y+4 on the ground plane, with height
     * fixed at 64..74; e.g. x=10, y=20 gives x 10..14 and z 20..24.
     */
    public RoomPiece7(int genDepth, Random random, int x, int y) {
        super(genDepth);
        useAltLayout = true;

        setOrientation(Directions.HORIZONTAL.random(random));
        variant = PieceVariant.OPENING;

        if (getOrientation().getAxis() == Axis.Z) {
            boundingBox = new BlockBounds(x, 64, y, x + 5 - 1, 74, y + 5 - 1);
        } else {
            boundingBox = new BlockBounds(x, 64, y, x + 5 - 1, 74, y + 5 - 1);
        }

    }

    public RoomPiece7(int genDepth, Random random, BlockBounds box, Direction2 orientation) {
        super(genDepth);
        useAltLayout = false;

        setOrientation(orientation);
        variant = randomVariant(random);
        boundingBox = box;
    }

    @Override
    protected void saveAdditional(NbtCompound tag) {
        super.saveAdditional(tag);
        tag.putBoolean(USE_ALT_LAYOUT_KEY, useAltLayout);
    }

    @Override
    protected void loadAdditional(NbtCompound tag, ChunkInfo info) {
        super.loadAdditional(tag, info);
        useAltLayout = tag.getBoolean(USE_ALT_LAYOUT_KEY);
    }

    @Override
    public void addChildren(StructurePiece2 start, List pieces, Random random) {

        // The static field is already set when `createFrontChild` runs; pieces without the flag
        // leave whatever value it holds.
        if (useAltLayout) {
            Bootstrap3.nextPieceType = VariantRoomPiece.class;
        }
        createFrontChild((TileLink) start, pieces, random, 1, 1);
    }

    public static RoomPiece7 create(List pieces, Random random, int x, int y, int z, Direction2 orientation, int genDepth) {
        // The box is 5 wide, 11 tall and 5 deep, with its corner moved by -1, -7, 0 from (x, y, z)
        // before rotation.
        BlockBounds box = BlockBounds.rotated(x, y, z, -1, -7, 0, 5, 11, 5, orientation);

        // Null is returned when the box fails `isValidBox` or overlaps any piece already in
        // `pieces`.
        if (!isValidBox(box) || StructurePiece2.findIntersecting(pieces, box) != null) {
        }
        else {
            return new RoomPiece7(genDepth, random, box, orientation);
        }

        return null;
    }

    @Override
    public boolean place(World world, Random random, BlockBounds box) {
        // If `checkBoundsClear` reports true, nothing is placed and false is returned.
        if (checkBoundsClear(world, box)) {
        }
        else {
            fillBlocksRandom(world, box, 0, 0, 0, 4, 10, 4, true, random, Bootstrap3.SELECTOR);
            // The two `placeBlocks` calls sit on the z=0 wall high up (y=7) and on the z=4 wall at
            // the bottom (y=1), the two ends the stair joins.
            placeBlocks(world, random, box, variant, 1, 7, 0);
            placeBlocks(world, random, box, PieceVariant.OPENING, 1, 1, 4);
            // The stair drops one level every two bricks around the inner ring, from (2,6,1) down
            // to (1,1,2), with slabs on the block above some steps; e.g. brick (1,5,1) carries
            // slab (1,6,1).
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 2, 6, 1, box);
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 1, 5, 1, box);
            placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 1, 6, 1, box);
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 1, 5, 2, box);
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 1, 4, 3, box);
            placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 1, 5, 3, box);
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 2, 4, 3, box);
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 3, 3, 3, box);
            placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 3, 4, 3, box);
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 3, 3, 2, box);
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 3, 2, 1, box);
            placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 3, 3, 1, box);
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 2, 2, 1, box);
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 1, 1, 1, box);
            placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 1, 2, 1, box);
            placeBlock(world, Blocks.STONE_BRICKS.getDefaultState(), 1, 1, 2, box);
            placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 1, 1, 3, box);
            return true;
        }

        return false;
    }

}
