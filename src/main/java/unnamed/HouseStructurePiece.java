/*
 * Describes a five-by-five house piece that makes one random choice when it is built, saves and
 * loads that choice, and uses it when placing blocks. create computes a rotated 5x6x5 box and
 * returns null if the box overlaps a piece already in the list. place first lowers or raises the
 * box once from measured open space. It then lays the floor, corner posts, walls, windows, front
 * doorway and an outside door, and clears the interior. Depending on the saved choice it adds a
 * top ring and a ladder, then finishes each of the 25 columns above and below the box.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class HouseStructurePiece extends FeatureBase {
    /**
     * Drawn once in the constructor and restored by loadAdditional. In place it decides both the
     * cobble ring at y=5 and the ladder at x=3, z=3.
     */
    private boolean randomFlag;
    /**
     * The key under which randomFlag is written and read; saveAdditional and loadAdditional must
     * use the same key.
     */
    private static final String RANDOM_FLAG_KEY;

    static {
        // decodes the stored key with a rotating XOR mask
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 47;
                    break;
                case 1:
                    mask = 57;
                    break;
                case 2:
                    mask = 20;
                    break;
                case 3:
                    mask = 27;
                    break;
                case 4:
                    mask = 48;
                    break;
                case 5:
                    mask = 15;
                    break;
                default:
                    mask = 40;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (45 ^ mask));
            index++;
        } while (index < chars.length);
        RANDOM_FLAG_KEY = new String(chars).intern();
    }

    /**
     * Consumes exactly one boolean from random, so the caller's random sequence advances by one
     * draw per piece.
     */
    public HouseStructurePiece(ChunkContext cd, int heightType, Random random, BlockBounds box, Direction2 orientation) {
        super(cd, heightType);
        this.setOrientation(orientation);
        this.boundingBox = box;
        this.randomFlag = random.nextBoolean();
    }

    /**
     * Leaves randomFlag false until loadAdditional reads it from saved data.
     */
    public HouseStructurePiece() {
    }

    @Override
    protected void saveAdditional(NbtCompound par1NBTTagCompound) {
        super.saveAdditional(par1NBTTagCompound);
        // Base fields are written first, and loadAdditional reads them back in the same order.
        par1NBTTagCompound.setBoolean(RANDOM_FLAG_KEY, this.randomFlag);
    }

    @Override
    protected void loadAdditional(NbtCompound par1NBTTagCompound, LoadContext par2StructureComponentFactory) {
        super.loadAdditional(par1NBTTagCompound, par2StructureComponentFactory);
        this.randomFlag = par1NBTTagCompound.getBoolean(RANDOM_FLAG_KEY);
    }

    public static HouseStructurePiece create(ChunkContext cd, List pieces, Random random, int x, int y, int z, Direction2 orientation, int heightType) {
        // The box has zero offsets and a size of 5 wide, 6 tall and 5 deep, rotated by orientation
        // about x, y, z.
        BlockBounds box = BlockBounds.rotated(x, y, z, 0, 0, 0, 5, 6, 5, orientation);
        // Returns null when any listed piece overlaps the box, so callers must treat null as no
        // piece placed.
        return BranchPiece.findIntersecting(pieces, box) != null ? null : new HouseStructurePiece(cd, heightType, random, box, orientation);
    }

    /**
     * Second part of structure generation: places this piece's blocks
     * within the given bounds.
     */
    @Override
    public boolean place(World world, Random random, BlockBounds structurebb) {
        // A negative depth2 means the height has not been settled yet. If countOpenSpace also
        // gives a negative value, place returns true without placing anything.
        if(this.depth2 < 0) {
            this.depth2 = this.countOpenSpace(world, structurebb);
            if(this.depth2 < 0) {
                return true;
            }

            // Shifts the box vertically by depth2 - maxY + 5. For example, depth2 64 and maxY 70
            // give a shift of -1.
            this.boundingBox.offset(0, this.depth2 - this.boundingBox.maxY + 6 - 1, 0);
        }

        // WINDOW, LADDER, AIR and GRASS states below are used directly, without resolveState.
        IBlockData fence = this.resolveState(BlockRegistry.FENCE.getDefaultState());
        IBlockData floor = this.resolveState(BlockRegistry.FLOOR.getDefaultState());
        IBlockData door = this.resolveState(BlockRegistry.DOOR.getDefaultState().withProperty(DoorBlock.FACING, Direction2.NORTH));
        IBlockData pane = this.resolveState(BlockRegistry.PANE.getDefaultState());
        IBlockData cobble = this.resolveState(BlockRegistry.COBBLE.getDefaultState());
        this.placeBlocksWithStates(world, structurebb, 0, 0, 0, 4, 0, 4, fence, fence, false);
        this.placeBlocksWithStates(world, structurebb, 0, 4, 0, 4, 4, 4, pane, pane, false);
        // Runs after the pane layer, so only the outer ring of y=4 keeps pane and the inner 3x3
        // becomes floor.
        this.placeBlocksWithStates(world, structurebb, 1, 4, 1, 3, 4, 3, floor, floor, false);
        // Corner posts at the four corners span y=1 to 3.
        this.placeBlock(world, fence, 0, 1, 0, structurebb);
        this.placeBlock(world, fence, 0, 2, 0, structurebb);
        this.placeBlock(world, fence, 0, 3, 0, structurebb);
        this.placeBlock(world, fence, 4, 1, 0, structurebb);
        this.placeBlock(world, fence, 4, 2, 0, structurebb);
        this.placeBlock(world, fence, 4, 3, 0, structurebb);
        this.placeBlock(world, fence, 0, 1, 4, structurebb);
        this.placeBlock(world, fence, 0, 2, 4, structurebb);
        this.placeBlock(world, fence, 0, 3, 4, structurebb);
        this.placeBlock(world, fence, 4, 1, 4, structurebb);
        this.placeBlock(world, fence, 4, 2, 4, structurebb);
        this.placeBlock(world, fence, 4, 3, 4, structurebb);
        // Side walls at x=0 and x=4 and the back wall at z=4 cover the inner span only, between
        // the corner posts.
        this.placeBlocksWithStates(world, structurebb, 0, 1, 1, 0, 3, 3, floor, floor, false);
        this.placeBlocksWithStates(world, structurebb, 4, 1, 1, 4, 3, 3, floor, floor, false);
        this.placeBlocksWithStates(world, structurebb, 1, 1, 4, 3, 3, 4, floor, floor, false);
        // Placed after the walls, so each window replaces the wall block at the centre of its
        // wall.
        this.placeBlock(world, BlockRegistry.WINDOW.getDefaultState(), 0, 2, 2, structurebb);
        this.placeBlock(world, BlockRegistry.WINDOW.getDefaultState(), 2, 2, 4, structurebb);
        this.placeBlock(world, BlockRegistry.WINDOW.getDefaultState(), 4, 2, 2, structurebb);
        // The front wall at z=0 is filled everywhere except (2,1) and (2,2), which leaves a
        // two-high doorway.
        this.placeBlock(world, floor, 1, 1, 0, structurebb);
        this.placeBlock(world, floor, 1, 2, 0, structurebb);
        this.placeBlock(world, floor, 1, 3, 0, structurebb);
        this.placeBlock(world, floor, 2, 3, 0, structurebb);
        this.placeBlock(world, floor, 3, 3, 0, structurebb);
        this.placeBlock(world, floor, 3, 2, 0, structurebb);
        this.placeBlock(world, floor, 3, 1, 0, structurebb);
        // The door goes outside the doorway at z=-1, only when that spot is OPAQUE_SIMPLE and the
        // block under it is not. A PATH block under it is then swapped for GRASS.
        if(this.getBlockAt(world, 2, 0, -1, structurebb).getMaterial() == Material.OPAQUE_SIMPLE && this.getBlockAt(world, 2, -1, -1, structurebb).getMaterial() != Material.OPAQUE_SIMPLE) {
            this.placeBlock(world, door, 2, 0, -1, structurebb);
            if(this.getBlockAt(world, 2, -1, -1, structurebb).getBlock() == BlockRegistry.PATH) {
                this.placeBlock(world, BlockRegistry.GRASS.getDefaultState(), 2, -1, -1, structurebb);
            }
        }

        // Clearing the interior after the walls keeps the 3x3x3 space empty whatever was there
        // before.
        this.placeBlocksWithStates(world, structurebb, 1, 1, 1, 3, 3, 3, BlockRegistry.AIR.getDefaultState(), BlockRegistry.AIR.getDefaultState(), false);
        int x;
        int z;

        // Sixteen positions: full rows at z=0 and z=4, plus x=0 and x=4 for z=1 to 3.
        if(this.randomFlag) {
            this.placeBlock(world, cobble, 0, 5, 0, structurebb);
            this.placeBlock(world, cobble, 1, 5, 0, structurebb);
            this.placeBlock(world, cobble, 2, 5, 0, structurebb);
            this.placeBlock(world, cobble, 3, 5, 0, structurebb);
            this.placeBlock(world, cobble, 4, 5, 0, structurebb);
            this.placeBlock(world, cobble, 0, 5, 4, structurebb);
            this.placeBlock(world, cobble, 1, 5, 4, structurebb);
            this.placeBlock(world, cobble, 2, 5, 4, structurebb);
            this.placeBlock(world, cobble, 3, 5, 4, structurebb);
            this.placeBlock(world, cobble, 4, 5, 4, structurebb);
            this.placeBlock(world, cobble, 4, 5, 1, structurebb);
            this.placeBlock(world, cobble, 4, 5, 2, structurebb);
            this.placeBlock(world, cobble, 4, 5, 3, structurebb);
            this.placeBlock(world, cobble, 0, 5, 1, structurebb);
            this.placeBlock(world, cobble, 0, 5, 2, structurebb);
            this.placeBlock(world, cobble, 0, 5, 3, structurebb);
        }

        if(this.randomFlag) {
            // The door variable is reused for the ladder state. The column at y=4 replaces the
            // floor block placed at (3,4,3).
            door = BlockRegistry.LADDER.getDefaultState().withProperty(FenceBlock2.connection, Direction2.SOUTH);
            this.placeBlock(world, door, 3, 1, 3, structurebb);
            this.placeBlock(world, door, 3, 2, 3, structurebb);
            this.placeBlock(world, door, 3, 3, 3, structurebb);
            this.placeBlock(world, door, 3, 4, 3, structurebb);
        }

        // Placed at (2,3,1), just inside the doorway's top.
        this.placeFacingBlock(world, Direction2.NORTH, 2, 3, 1, structurebb);

        // Visits all 25 columns: at y=6 it calls placeBlockIfAir, and from y=-1 it calls
        // fillDownToGround with fence.
        for(z = 0; z < 5; ++z) {
            for(x = 0; x < 5; ++x) {
                this.placeBlockIfAir(world, x, 6, z, structurebb);
                this.fillDownToGround(world, fence, x, -1, z, structurebb);
            }
        }

        this.placeBlocks(world, structurebb, 1, 1, 2, 1);
        // Returns true whether or not the door condition held.
        return true;
    }

    private static WrappedException wrapException(WrappedException ex) {
        return ex;
   }
}
