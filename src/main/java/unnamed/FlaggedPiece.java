/*
 * Builds a fixed block structure piece in the world. createPiece computes oriented bounds and
 * makes a piece only when hasFlag accepts them and no existing piece overlaps them. place then
 * lays out air, a stepped brick floor, side walls, a platform and fence railings in local
 * coordinates, sets one spawner block and fills columns downward underneath. The chestPlaced flag
 * is shared by place and the save and load hooks, so the one-time block is not placed again after
 * the piece is written out and read back.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class FlaggedPiece extends PieceGenerator {
    /**
     * Becomes true when place sets the block at local (3,5,5) and stays true, so later place calls
     * skip that step.
     */
    private boolean chestPlaced;
    
    private static final String flagTagKey = "".intern();
    
    /**
     * Leaves chestPlaced false; loadAdditional can then fill it in from a saved tag.
     */
    public FlaggedPiece() {
        super();
    }
    
    /**
     * Orientation is set before the bounds are stored, and the bounds are kept as passed in,
     * already computed for dir by createPiece.
     */
    public FlaggedPiece(int pieceType, Random random, BlockBounds bounds, Direction2 dir) {
        super(pieceType);
        setOrientation(dir);
        boundingBox = bounds;
    }
    
    @Override
    protected void loadAdditional(NbtCompound tag, ChunkInfo chunkInfo) {
        super.loadAdditional(tag, chunkInfo);
        // Reads the flag under the same key saveAdditional writes, so a reloaded piece keeps its
        // placed state.
        chestPlaced = tag.getBoolean(flagTagKey);
    }
    
    @Override
    protected void saveAdditional(NbtCompound tag) {
        super.saveAdditional(tag);
        tag.setBoolean(flagTagKey, chestPlaced);
    }
    
    public static FlaggedPiece createPiece(List pieces, Random random, int x, int y,
            int z, int pieceType, Direction2 dir) {
        // Bounds come from the anchor (x, y, z), the offsets -2, 0, 0 and the values 7, 8, 9,
        // turned to match dir.
        BlockBounds bounds = BlockBounds.rotated(x, y, z, -2, 0, 0, 7, 8, 9, dir);
        
        // Null is returned when hasFlag rejects the bounds or when findIntersecting finds a piece
        // in the list overlapping them, so callers must handle null.
        return hasFlag(bounds) && StructurePiece2.findIntersecting(pieces, bounds) == null ?
                new FlaggedPiece(pieceType, random, bounds, dir) : null;
    }
    
    
    @Override
    public boolean place(World world, Random random, BlockBounds bounds) {
        // Air is filled first so the brick fills after it overwrite it where they overlap; for
        // example at x=3, y=2 the cell at z=0 stays air while z=1 to 7 become brick.
        BlockState fillState = Blocks.AIR.defaultState();
        BlockState bRockstone = Blocks.NETHER_BRICK.defaultState();
        
        // Whole volume above the floor
        fillBlocksWithStates(world, bounds, 0, 2, 0, 6, 7, 7, fillState, fillState, false);
        
        // Floor
        fillBlocksWithStates(world, bounds,
                1, 0, 0, 5, 1, 7,
                bRockstone, bRockstone, false);
        
        // Rising layers, each starting one block further along Z
        fillBlocksWithStates(world, bounds,
                1, 2, 1, 5, 2, 7,
                bRockstone, bRockstone, false);
        
        fillBlocksWithStates(world, bounds,
                1, 3, 2, 5, 3, 7,
                bRockstone, bRockstone, false);
        
        fillBlocksWithStates(world, bounds,
                1, 4, 3, 5, 4, 7,
                bRockstone, bRockstone, false);
        
        // Side wall
        fillBlocksWithStates(world, bounds,
                1, 2, 0, 1, 4, 2,
                bRockstone, bRockstone, false);
        
        // Other side wall
        fillBlocksWithStates(world, bounds,
                5, 2, 0, 5, 4, 2,
                bRockstone, bRockstone, false);

        // Platform edges at Y = 5
        fillBlocksWithStates(world, bounds,
                1, 5, 2, 1, 5, 3,
                bRockstone, bRockstone, false);
        fillBlocksWithStates(world, bounds,
                5, 5, 2, 5, 5, 3,
                bRockstone, bRockstone, false);
        fillBlocksWithStates(world, bounds,
                0, 5, 3, 0, 5, 8,
                bRockstone, bRockstone, false);
        fillBlocksWithStates(world, bounds,
                6, 5, 3, 6, 5, 8,
                bRockstone, bRockstone, false);
        fillBlocksWithStates(world, bounds,
                1, 5, 8, 5, 5, 8,
                bRockstone, bRockstone, false);
        
        // Posts and railing on top of the platform
        placeBlock(world, Blocks.NETHER_BRICK_FENCE.defaultState(), 1, 6, 3, bounds);
        placeBlock(world, Blocks.NETHER_BRICK_FENCE.defaultState(), 5, 6, 3, bounds);
        fillBlocksWithStates(world, bounds,
                0, 6, 3, 0, 6, 8,
                Blocks.NETHER_BRICK_FENCE.defaultState(), Blocks.NETHER_BRICK_FENCE.defaultState(), false);
        fillBlocksWithStates(world, bounds,
                6, 6, 3, 6, 6, 8,
                Blocks.NETHER_BRICK_FENCE.defaultState(), Blocks.NETHER_BRICK_FENCE.defaultState(), false);
        fillBlocksWithStates(world, bounds,
                1, 6, 8, 5, 7, 8,
                Blocks.NETHER_BRICK_FENCE.defaultState(), Blocks.NETHER_BRICK_FENCE.defaultState(), false);
        
        // Top row at Y = 8
        fillBlocksWithStates(world, bounds,
                2, 8, 8, 4, 8, 8,
                Blocks.NETHER_BRICK_FENCE.defaultState(), Blocks.NETHER_BRICK_FENCE.defaultState(), false);
        
        
        // Place chest
        
        if (!chestPlaced) {
            // Local point (3, 5, 5) is mapped through the piece orientation into world
            // coordinates.
            BlockPos2 pos = new BlockPos2(
                    transformX(3, 5),
                    transformY(5),
                    transformZ(3, 5));
            
            // Only place it when the position lies inside the given bounds
            if (bounds.contains(pos)) {
                // place may be called with bounds covering only part of the piece, so the flag is
                // set only in the call whose bounds contain the position; the block is placed
                // once.
                chestPlaced = true;
                world.setBlockState(pos, Blocks.SPAWNER.defaultState(), 2);
                
                // The entity id is written only when the block entity at that position is a
                // ChestBlockEntity; otherwise nothing more is set.
                TileEntity te = world.getTileEntity(pos);
                if (te instanceof ChestBlockEntity) {
                    ((ChestBlockEntity) te).getComponents()
                    .writeSpawnEntityId(ClassResolver.resolve(AngryMob.class));
                }
            }
        }
        
        // Fill downwards from Y = -1 under the whole 7x7 area with the base block
        for (int x = 0; x <= 6; x++) {
            for (int z = 0; z <= 6; z++) {
                fillDownToGround(world, bRockstone, x, -1, z, bounds);
            }
        }
        
        // Returns true in every case.
        return true;
    }
}
