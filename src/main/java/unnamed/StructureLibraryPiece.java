/*
 * Builds one fixed building piece in the world. create rotates a 9 by 7 by 11 box and rejects it
 * when it is invalid or overlaps another piece. place moves the box onto the ground once, then
 * lays walls, floor, roof, lamps, tables, doorways and an entrance step in local coordinates,
 * passing the given bounds to every call. ticker carries the ground level between calls, and
 * Flags.check decides whether place goes past the bare shell. mapVariant maps variant 0 to 4
 * unless Flags.verify holds.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureLibraryPiece extends FeatureBase
{
    public StructureLibraryPiece()
    {
    }

    public StructureLibraryPiece(RandomizedPiece root, int part, Random rand, BlockBounds bb, Direction2 facing)
    {
        // Stores the box chosen by create and the facing used to turn local coordinates.
        super(root, part);
        this.setOrientation(facing);
        this.boundingBox = bb;
    }

    public static StructureLibraryPiece create(RandomizedPiece root, List branches, Random r, int x, int y, int z, Direction2 facing, int pieceIn)
    {
        // Spans 9 by 7 by 11 blocks from x, y, z with no offset, rotated by facing.
        BlockBounds box = BlockBounds.rotated(x, y, z, 0, 0, 0, 9, 7, 11, facing);

        // Returns null when the box is invalid or intersects a piece already in branches, so
        // callers must handle null.
        return StructureLibraryPiece.isValidBox(box) && BranchPiece.findIntersecting(branches, box) == null ? new StructureLibraryPiece(root, pieceIn, r, box, facing) : null;
    }

    @Override
    public boolean place(World worldIn, Random randomIn, BlockBounds structureBoundingBoxIn)
    {
        boolean flag = Flags.check();

        // shift the piece so that it sits on the surrounding ground level
        if (flag && this.ticker < 0)
        {
            // A negative ticker means the ground level is not yet known.
            this.ticker = countOpenSpace(worldIn, structureBoundingBoxIn);

            if (this.ticker < 0)
            {
                // Nothing is placed yet; a later call with other bounds can try again.
                return true;
            }

            // Moves the box so its maxY becomes ticker + 6. For example, ticker 64 and maxY 75
            // give an offset of -5, so maxY becomes 70. ticker stays non-negative, so the shift is
            // done only once.
            this.boundingBox.offset(0, this.ticker - this.boundingBox.maxY + 7 - 1, 0);
        }

        // These states go through resolveState, but the WALL_BLOCK, BASE_BLOCK, DOOR_BLOCK and
        // TABLE_BLOCK states below are used as they are.
        BlockState stonebrickDefault = this.resolveState(Blocks.FLOOR_BLOCK.getDefaultState());
        BlockState frontWallState = this.resolveState((Blocks.FACING_BLOCK.getDefaultState()).with(Biome3.FACING, Direction2.NORTH));
        BlockState backWallState = this.resolveState((Blocks.FACING_BLOCK.getDefaultState()).with(Biome3.FACING, Direction2.SOUTH));
        BlockState leftWallState = this.resolveState((Blocks.FACING_BLOCK.getDefaultState()).with(Biome3.FACING, Direction2.EAST));
        BlockState rightWallstate = this.resolveState(Blocks.FRAME_BLOCK.getDefaultState());
        BlockState backWallstate = this.resolveState(Blocks.LAMP_BLOCK.getDefaultState());
        BlockState fenceState = this.resolveState(Blocks.FENCE_BLOCK.getDefaultState());
        // Fills the main room's inside and the back yard with WALL_BLOCK first, so the walls and
        // fences placed later overwrite its edges.
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 1, 1, 1, 7, 4, 4, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 2, 1, 6, 8, 4, 10, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 2, 0, 6, 8, 0, 10, Blocks.BASE_BLOCK.getDefaultState(), Blocks.BASE_BLOCK.getDefaultState(), false);
        this.placeBlock(worldIn, stonebrickDefault, 6, 0, 6, structureBoundingBoxIn);
        // Fences close the yard on three sides at y 1: x 2, x 8 and z 10.
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 2, 1, 6, 2, 1, 10, fenceState, fenceState, false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 8, 1, 6, 8, 1, 10, fenceState, fenceState, false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 3, 1, 10, 7, 1, 10, fenceState, fenceState, false);
        // Frame floor, stonebrick end walls at x 0 and x 8, and low stonebrick strips on the z 0
        // and z 5 walls, topped with frame up to y 3.
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 1, 0, 1, 7, 0, 4, rightWallstate, rightWallstate, false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 0, 0, 0, 0, 3, 5, stonebrickDefault, stonebrickDefault, false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 8, 0, 0, 8, 3, 5, stonebrickDefault, stonebrickDefault, false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 1, 0, 0, 7, 1, 0, stonebrickDefault, stonebrickDefault, false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 1, 0, 5, 7, 1, 5, stonebrickDefault, stonebrickDefault, false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 1, 2, 0, 7, 3, 0, rightWallstate, rightWallstate, false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 1, 2, 5, 7, 3, 5, rightWallstate, rightWallstate, false);
        // Frame beams at y 4 and a ridge at y 5 cover z 1 to 4 across the full width.
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 0, 4, 1, 8, 4, 1, rightWallstate, rightWallstate, false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 0, 4, 4, 8, 4, 4, rightWallstate, rightWallstate, false);
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 0, 5, 2, 8, 5, 3, rightWallstate, rightWallstate, false);
        this.placeBlock(worldIn, rightWallstate, 0, 4, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, rightWallstate, 0, 4, 3, structureBoundingBoxIn);
        this.placeBlock(worldIn, rightWallstate, 8, 4, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, rightWallstate, 8, 4, 3, structureBoundingBoxIn);
        BlockState front = frontWallState;
        BlockState back = backWallState;
        BlockState side = leftWallState;

        // With the flag false, place stops here after the shell and still returns true.
        if (!flag)
        {
            return true;
        }

        // Roof slopes: for k from -1 to 2, the north-facing state goes at y 4+k, z k and the
        // south-facing state at z 5-k. So k -1 gives y 3 at z -1 and z 6, and k 2 gives y 6 at z 2
        // and z 3, with the two slopes meeting over the middle.
        for (int k = -1; k <= 2; ++k)
        {
            for (int l = 0; l <= 8; ++l)
            {
                this.placeBlock(worldIn, front, l, 4 + k, k, structureBoundingBoxIn);
                this.placeBlock(worldIn, back, l, 4 + k, 5 - k, structureBoundingBoxIn);
            }
        }

        // LAMP_BLOCK at the four corners of the end walls at y 2, with TABLE_BLOCK between them
        // and in the side walls.
        this.placeBlock(worldIn, backWallstate, 0, 2, 1, structureBoundingBoxIn);
        this.placeBlock(worldIn, backWallstate, 0, 2, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, backWallstate, 8, 2, 1, structureBoundingBoxIn);
        this.placeBlock(worldIn, backWallstate, 8, 2, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.TABLE_BLOCK.getDefaultState(), 0, 2, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.TABLE_BLOCK.getDefaultState(), 0, 2, 3, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.TABLE_BLOCK.getDefaultState(), 8, 2, 2, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.TABLE_BLOCK.getDefaultState(), 8, 2, 3, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.TABLE_BLOCK.getDefaultState(), 2, 2, 5, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.TABLE_BLOCK.getDefaultState(), 3, 2, 5, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.TABLE_BLOCK.getDefaultState(), 5, 2, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.TABLE_BLOCK.getDefaultState(), 6, 2, 5, structureBoundingBoxIn);
        this.placeBlock(worldIn, fenceState, 2, 1, 3, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.FENCE_TOP_BLOCK.getDefaultState(), 2, 2, 3, structureBoundingBoxIn);
        this.placeBlock(worldIn, rightWallstate, 1, 1, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, front, 2, 1, 4, structureBoundingBoxIn);
        this.placeBlock(worldIn, side, 1, 1, 3, structureBoundingBoxIn);
        // The DOOR_BLOCK floor patch and the two blocks above it are placed after the frame floor,
        // so they replace it there.
        this.fillBlocksWithStates(worldIn, structureBoundingBoxIn, 5, 0, 1, 7, 0, 3, Blocks.DOOR_BLOCK.getDefaultState(), Blocks.DOOR_BLOCK.getDefaultState(), false);
        this.placeBlock(worldIn, Blocks.DOOR_BLOCK.getDefaultState(), 6, 1, 1, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.DOOR_BLOCK.getDefaultState(), 6, 1, 2, structureBoundingBoxIn);
        // Opens x 2 of the north wall at y 1 and 2 before the NORTH room calls use that column.
        this.placeBlock(worldIn, Blocks.WALL_BLOCK.getDefaultState(), 2, 1, 0, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.WALL_BLOCK.getDefaultState(), 2, 2, 0, structureBoundingBoxIn);
        this.generateRoomDirect(worldIn, Direction2.NORTH, 2, 3, 1, structureBoundingBoxIn);
        this.generateRoom(worldIn, structureBoundingBoxIn, randomIn, 2, 1, 0, Direction2.NORTH);

        // add a step in front of the entrance when the ground below it is not empty
        if (this.getBlockAt(worldIn, 2, 0, -1, structureBoundingBoxIn).getMaterial() == Material.OPAQUE_SIMPLE && this.getBlockAt(worldIn, 2, -1, -1, structureBoundingBoxIn).getMaterial() != Material.OPAQUE_SIMPLE)
        {
            // The block under the new step, if GROUND_BLOCK, becomes FILLER_BLOCK.
            this.placeBlock(worldIn, front, 2, 0, -1, structureBoundingBoxIn);

            if (this.getBlockAt(worldIn, 2, -1, -1, structureBoundingBoxIn).getBlock() == Blocks.GROUND_BLOCK)
            {
                this.placeBlock(worldIn, Blocks.FILLER_BLOCK.getDefaultState(), 2, -1, -1, structureBoundingBoxIn);
            }
        }

        // Same opening at x 6 of the south wall for the SOUTH calls.
        this.placeBlock(worldIn, Blocks.WALL_BLOCK.getDefaultState(), 6, 1, 5, structureBoundingBoxIn);
        this.placeBlock(worldIn, Blocks.WALL_BLOCK.getDefaultState(), 6, 2, 5, structureBoundingBoxIn);
        this.generateRoomDirect(worldIn, Direction2.SOUTH, 6, 3, 4, structureBoundingBoxIn);
        this.generateRoom(worldIn, structureBoundingBoxIn, randomIn, 6, 1, 5, Direction2.SOUTH);

        // Covers all 45 columns of the 9 by 5 main-room footprint: y 7 goes through
        // placeBlockIfAir, and stonebrick is filled down from y -1 to the ground.
        for (int j = 0; j < 5; ++j)
        {
            for (int i = 0; i < 9; ++i)
            {
                this.placeBlockIfAir(worldIn, i, 7, j, structureBoundingBoxIn);
                this.fillDownToGround(worldIn, stonebrickDefault, i, -1, j, structureBoundingBoxIn);
            }
        }

        this.populate(worldIn, structureBoundingBoxIn, 4, 1, 2, 2);
        return true;
    }

    @Override
    protected int mapVariant(int kind, int data)
    {
        // When Flags.verify() holds, every kind is returned unchanged.
        if (Flags.verify())
        {
            return kind;
        }

        if (kind == 0)
        {
            // Without that, kind 0 maps to 4 and other kinds use the parent mapping.
            return 4;
        }

        return super.mapVariant(kind, data);
    }
}
