/*
 * Builds one fixed room of a generated structure. create sizes and rotates an 11 by 8 by 16 box,
 * and rejects it when it overlaps a piece already in the list. place then fills walls, side
 * ledges, a stepped approach, barred windows and a ring of twelve portal frames, all clipped to
 * the given bbox. A spawner block is set at most once: chestPlaced records it, and saveAdditional
 * and loadAdditional carry the flag through the tag under nbtKey.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece5 extends BaseStructurePiece {
    /**
     * Tag key under which chestPlaced is written and read; both methods use this one string, so
     * the saved value round-trips.
     */
    private static final String nbtKey;

    static {
        // the tag key is stored xor-encoded with a rotating key
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 18;
                    break;
                case 3:
                    key = 24;
                    break;
                case 4:
                    key = 105;
                    break;
                case 5:
                    key = 42;
                    break;
                default:
                    key = 98;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (34 ^ key));
            i++;
        } while (i < chars.length);
        nbtKey = new String(chars).intern();
    }

    /**
     * Becomes true once the spawner spot has fallen inside a bbox passed to place; it is persisted
     * so a reloaded piece skips that step.
     */
    private boolean chestPlaced;

    public RoomPiece5() {
    }

    /**
     * Takes the box already built by create; rand is not read here.
     */
    public RoomPiece5(int depth, Random rand, BlockBounds boundingBox, Direction2 orientation) {
        super(depth);
        this.setOrientation(orientation);
        this.boundingBox = boundingBox;
    }

    /**
     * Writes the superclass data first, then chestPlaced; loadAdditional reads back in the same
     * order under the same key.
     */
    @Override
    protected void saveAdditional(NbtCompound tag) {
        super.saveAdditional(tag);
        tag.putBoolean(nbtKey, chestPlaced);
    }

    @Override
    protected void loadAdditional(NbtCompound tag, ChunkInfo chunkInfo) {
        super.loadAdditional(tag, chunkInfo);
        chestPlaced = tag.getBoolean(nbtKey);
    }

    /**
     * When Flags.enabled() is true or piece2 is not null, casts piece2 to TileLink and sets its
     * template to this piece, so piece2 must be a TileLink in that case; nothing is added to list.
     */
    @Override
    public void addChildren(StructurePiece2 piece2, List list, Random rand) {
        if (Flags.enabled() || piece2 != null) {
            ((TileLink) piece2).template = this;
        }
    }

    /**
     * The box is offset by -4 and -1 on the local x and y axes from (x, y, z) and rotated by
     * orientation. Its size 11, 8, 16 matches the local extents 0..10, 0..7, 0..15 that place
     * fills. Returns null when isValidBox fails or findIntersecting finds a piece in list already
     * using that space.
     */
    public static RoomPiece5 create(List list, Random rand, int x, int y, int z, Direction2 orientation, int depth) {
        BlockBounds bbox = BlockBounds.rotated(x, y, z, -4, -1, 0, 11, 8, 16, orientation);
        return isValidBox(bbox) && StructurePiece2.findIntersecting(list, bbox) == null ? new RoomPiece5(depth, rand, bbox, orientation) : null;
    }

    @Override
    public boolean place(World world, Random rand, BlockBounds bbox) {
        int x;
        // Covers the full local box with blocks chosen by SELECTOR; the steps below overwrite
        // parts of it.
        fillBlocksRandom(world, bbox, 0, 0, 0, 10, 7, 15, false, rand, Bootstrap3.SELECTOR);
        placeBlocks(world, rand, bbox, PieceVariant.GRATES, 4, 1, 0);
        // When Flags.disabled() is true, each loop below stops after its first pass, and place
        // returns true before any portal frame or spawner is set.
        boolean bl = Flags.disabled();
        // Ledge at y 6 around the walls: two strips along z at the sides, then strips near the
        // front and back.
        fillBlocksRandom(world, bbox, 1, 6, 1, 1, 6, 14, false, rand, Bootstrap3.SELECTOR);
        fillBlocksRandom(world, bbox, 9, 6, 1, 9, 6, 14, false, rand, Bootstrap3.SELECTOR);
        fillBlocksRandom(world, bbox, 2, 6, 1, 8, 6, 2, false, rand, Bootstrap3.SELECTOR);
        fillBlocksRandom(world, bbox, 2, 6, 14, 8, 6, 14, false, rand, Bootstrap3.SELECTOR);
        // Raised side platforms at y 1 near the front; their outer columns are then overwritten
        // with FLOOR_FILL.
        fillBlocksRandom(world, bbox, 1, 1, 1, 2, 1, 4, false, rand, Bootstrap3.SELECTOR);
        fillBlocksRandom(world, bbox, 8, 1, 1, 9, 1, 4, false, rand, Bootstrap3.SELECTOR);
        fillBlocksWithStates(world, bbox, 1, 1, 1, 1, 1, 3, Blocks.FLOOR_FILL.getDefaultState(), Blocks.FLOOR_FILL.getDefaultState(), false);
        fillBlocksWithStates(world, bbox, 9, 1, 1, 9, 1, 3, Blocks.FLOOR_FILL.getDefaultState(), Blocks.FLOOR_FILL.getDefaultState(), false);
        // Dais under the portal: a 5 by 5 layer at y 1 whose inner 3 by 3 is FLOOR_FILL, lining up
        // with the 4..6, 9..11 portal interior above.
        fillBlocksRandom(world, bbox, 3, 1, 8, 7, 1, 12, false, rand, Bootstrap3.SELECTOR);
        fillBlocksWithStates(world, bbox, 4, 1, 9, 6, 1, 11, Blocks.FLOOR_FILL.getDefaultState(), Blocks.FLOOR_FILL.getDefaultState(), false);
        // x here is a z position. Bars go at z = 3, 5, ..., 13 on both side walls (x 0 and x 10),
        // two blocks tall (y 3 to 4), making six pairs.
        x = 3;
        while (x < 14) {
            fillBlocksWithStates(world, bbox, 0, 3, x, 0, 4, x, Blocks.IRON_BARS.getDefaultState(), Blocks.IRON_BARS.getDefaultState(), false);
            fillBlocksWithStates(world, bbox, 10, 3, x, 10, 4, x, Blocks.IRON_BARS.getDefaultState(), Blocks.IRON_BARS.getDefaultState(), false);
            x += 2;
            if (bl) break;
        }
        if (!bl) {
            x = 2;
        }
        // Back wall z 15 gets bars at x = 2, 4, 6, 8.
        for (; x < 9; x += 2) {
            fillBlocksWithStates(world, bbox, x, 3, 15, x, 4, 15, Blocks.IRON_BARS.getDefaultState(), Blocks.IRON_BARS.getDefaultState(), false);
            if (bl) break;
        }
        // Three north-facing stair rows at z 4, 5, 6 climb from y 1 to y 3, with random blocks
        // filled behind each step, leading up to the frame ring at y 3.
        BlockState blockState = Blocks.STONE_BRICK_STAIRS.getDefaultState().with(BlockProperties2.FACING, Direction2.NORTH);
        fillBlocksRandom(world, bbox, 4, 1, 5, 6, 1, 7, false, rand, Bootstrap3.SELECTOR);
        fillBlocksRandom(world, bbox, 4, 2, 6, 6, 2, 7, false, rand, Bootstrap3.SELECTOR);
        fillBlocksRandom(world, bbox, 4, 3, 7, 6, 3, 7, false, rand, Bootstrap3.SELECTOR);
        for (int o = 4; o <= 6; ++o) {
            this.placeBlock(world, blockState, o, 1, 4, bbox);
            this.placeBlock(world, blockState, o, 2, 5, bbox);
            this.placeBlock(world, blockState, o, 3, 6, bbox);
            if (bl) break;
        }
        BlockState blockState2 = Blocks.END_PORTAL_FRAME.getDefaultState().with(PortalFrameBlock.FACING, Direction2.NORTH);
        BlockState blockState3 = Blocks.END_PORTAL_FRAME.getDefaultState().with(PortalFrameBlock.FACING, Direction2.SOUTH);
        BlockState blockState4 = Blocks.END_PORTAL_FRAME.getDefaultState().with(PortalFrameBlock.FACING, Direction2.EAST);
        BlockState blockState5 = Blocks.END_PORTAL_FRAME.getDefaultState().with(PortalFrameBlock.FACING, Direction2.WEST);
        boolean bl3 = true;
        boolean[] bls = new boolean[12];
        if (bl) {
            return true;
        }
        // Each frame gets an eye with chance about 0.1 (nextFloat above 0.9). bl3 stays true only
        // if all twelve do, so the portal opens with chance about 0.1^12, roughly one in a
        // trillion.
        for (int p = 0; p < bls.length; ++p) {
            bls[p] = rand.nextFloat() > 0.9f;
            bl3 &= bls[p];
        }
        // The frames ring the 3 by 3 interior x 4..6, z 9..11: north-facing at z 8, south-facing
        // at z 12, east-facing at x 3 and west-facing at x 7.
        this.placeBlock(world, blockState2.with(PortalFrameBlock.FILLED, bls[0]), 4, 3, 8, bbox);
        this.placeBlock(world, blockState2.with(PortalFrameBlock.FILLED, bls[1]), 5, 3, 8, bbox);
        this.placeBlock(world, blockState2.with(PortalFrameBlock.FILLED, bls[2]), 6, 3, 8, bbox);
        this.placeBlock(world, blockState3.with(PortalFrameBlock.FILLED, bls[3]), 4, 3, 12, bbox);
        this.placeBlock(world, blockState3.with(PortalFrameBlock.FILLED, bls[4]), 5, 3, 12, bbox);
        this.placeBlock(world, blockState3.with(PortalFrameBlock.FILLED, bls[5]), 6, 3, 12, bbox);
        this.placeBlock(world, blockState4.with(PortalFrameBlock.FILLED, bls[6]), 3, 3, 9, bbox);
        this.placeBlock(world, blockState4.with(PortalFrameBlock.FILLED, bls[7]), 3, 3, 10, bbox);
        this.placeBlock(world, blockState4.with(PortalFrameBlock.FILLED, bls[8]), 3, 3, 11, bbox);
        this.placeBlock(world, blockState5.with(PortalFrameBlock.FILLED, bls[9]), 7, 3, 9, bbox);
        this.placeBlock(world, blockState5.with(PortalFrameBlock.FILLED, bls[10]), 7, 3, 10, bbox);
        this.placeBlock(world, blockState5.with(PortalFrameBlock.FILLED, bls[11]), 7, 3, 11, bbox);
        // Fills the 3 by 3 interior with END_PORTAL only when every frame is filled.
        if (bl3) {
            BlockState n = Blocks.END_PORTAL.getDefaultState();
            this.placeBlock(world, n, 4, 3, 9, bbox);
            this.placeBlock(world, n, 5, 3, 9, bbox);
            this.placeBlock(world, n, 6, 3, 9, bbox);
            this.placeBlock(world, n, 4, 3, 10, bbox);
            this.placeBlock(world, n, 5, 3, 10, bbox);
            this.placeBlock(world, n, 6, 3, 10, bbox);
            this.placeBlock(world, n, 4, 3, 11, bbox);
            this.placeBlock(world, n, 5, 3, 11, bbox);
            this.placeBlock(world, n, 6, 3, 11, bbox);
        }
        if (!this.chestPlaced) {
            // Local point (5, 3, 6) is turned into world coordinates by this piece's transforms.
            // When it lies outside bbox, nothing is set and chestPlaced stays false, so a later
            // call whose bbox covers it still places the block.
            int q = this.transformY(3);
            BlockPos2 blockPos = new BlockPos2(this.transformX(5, 6), q, this.transformZ(5, 6));
            if (bbox.contains(blockPos)) {
                this.chestPlaced = true;
                world.setBlockState(blockPos, Blocks.SPAWNER.getDefaultState(), 2);
                // The entity id is written only when the tile entity at that spot is a
                // ChestBlockEntity.
                TileEntity blockEntity = world.getTileEntity(blockPos);
                if (blockEntity instanceof ChestBlockEntity) {
                    ((ChestBlockEntity) blockEntity).getComponents().writeSpawnEntityId(ClassResolver.resolve(TargetingMob.class));
                }
            }
        }
        return true;
    }
}
