/*
 * Builds one room structure piece, 14 blocks wide and 15 deep, in a tall (11-high) or low (6-high)
 * form. create picks and checks the box, and the constructor turns the box height into
 * generatedFlag. saveAdditional and loadAdditional store that flag under flagKey, so a reloaded
 * piece keeps its form. place then draws the shell, shelving rows, torches and chests, plus a
 * gallery, ladder and central fixture only when the flag is set.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomStructurePiece extends BaseStructurePiece {

    /**
     * True for the tall form. It decides the place height (11 or 6) and whether every upper-level
     * step in place runs.
     */
    private boolean generatedFlag;
    private static final String flagKey;

    // key under which generatedFlag is stored, decoded at class load
    static {
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 103;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 50;
                    break;
                case 3:
                    key = 78;
                    break;
                case 4:
                    key = 40;
                    break;
                case 5:
                    key = 12;
                    break;
                default:
                    key = 43;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (12 ^ key));
            i++;
        } while (i < chars.length);
        flagKey = new String(chars).intern();
    }

    /**
     * Leaves generatedFlag false until loadAdditional reads the stored value.
     */
    public RoomStructurePiece() {
    }

    /**
     * Takes an already checked box, normally the one create chose, and derives the form from its
     * height instead of taking it as an argument.
     */
    public RoomStructurePiece(int type, Random random, BlockBounds boundingBox, Direction2 orientation) {
        super(type);
        // When isFlagA is true, the low bit of the real height decides the flag. Otherwise a
        // height over 6 does. Heights 11 and 6 give the same flag either way.
        boolean vanilla = Flags.isFlagA();
        this.setOrientation(orientation);
        this.variant = this.randomVariant(random);
        this.boundingBox = boundingBox;
        int ySize = boundingBox.getYSize();
        if (!vanilla) {
            ySize = ySize > 6 ? 1 : 0;
        }
        // Worked case: height 11 is odd, so 11 & 1 is 1 and the flag is true. Height 6 is even,
        // giving false. On the other branch 11 becomes 1 and 6 becomes 0, with the same results.
        this.generatedFlag = (ySize & 1) != 0;
    }

    /**
     * The superclass data is written first and the flag is then added under flagKey.
     * loadAdditional must read the same key.
     */
    @Override
    protected void saveAdditional(NbtCompound nbt) {
        super.saveAdditional(nbt);
        nbt.putBoolean(flagKey, this.generatedFlag);
    }

    /**
     * Mirrors saveAdditional. The key must match, or the room reloads in its low form.
     */
    @Override
    protected void loadAdditional(NbtCompound nbt, ChunkInfo tagurator) {
        super.loadAdditional(nbt, tagurator);
        this.generatedFlag = nbt.getBoolean(flagKey);
    }

    /**
     * Returns a new piece placed at x, y, z facing direction, or null when no box fits. The caller
     * has to handle null.
     */
    public static RoomStructurePiece create(List components, Random random, int x, int y, int z, Direction2 direction, int type) {
        boolean vanilla = Flags.isFlagB();
        // The offsets -4, -1, 0 move the box origin so the room sits 4 blocks to one side of and 1
        // below the given point. Its size is 14 by 11 by 15 before rotation.
        BlockBounds bounds = BlockBounds.rotated(x, y, z, -4, -1, 0, 14, 11, 15, direction);
        boolean valid = isValidBox(bounds);
        // Only when isFlagB is true does a rejected tall box get a second try as a 6-high box with
        // the same footprint. Otherwise the tall box is the only candidate.
        if (vanilla) {
            if (valid && StructurePiece2.findIntersecting(components, bounds) == null) {
                return new RoomStructurePiece(type, random, bounds, direction);
            }
            // fall back to the lower room
            bounds = BlockBounds.rotated(x, y, z, -4, -1, 0, 14, 6, 15, direction);
            valid = isValidBox(bounds);
        }
        // A box is rejected if it fails isValidBox or overlaps any piece already in components.
        if (!valid || StructurePiece2.findIntersecting(components, bounds) != null) {
            return null;
        }
        return new RoomStructurePiece(type, random, bounds, direction);
    }

    /**
     * Returns true once the room is drawn. It returns false only when checkBoundsClear reports
     * true.
     */
    @Override
    public boolean place(World world, Random random, BlockBounds bounds) {
        boolean vanilla = Flags.isFlagB();
        boolean blocked = checkBoundsClear(world, bounds);
        // When isFlagB is false, nothing is placed and the result is just the stored flag.
        if (!vanilla) {
            return this.generatedFlag;
        }
        if (blocked) {
            return false;
        }
        // Every later fill uses local coordinates. The shell spans x 0 to 13, z 0 to 14 and y 0 to
        // height-1, so y tops out at 10 or 5.
        int height = this.generatedFlag ? 11 : 6;
        // Fills the whole box first, so every later call overwrites parts of this fill.
        this.fillBlocksRandom(world, bounds, 0, 0, 0, 13, height - 1, 14, true, random, Bootstrap3.SELECTOR);
        // Passes the stored variant to placeBlocks at local 4, 1, 0, on the z = 0 face.
        this.placeBlocks(world, random, bounds, this.variant, 4, 1, 0);
        // Scatters blocks with a 7% chance per position over x 2 to 11, y 1 to 4 and z 1 to 13.
        // The shelf fills below can overwrite some of these.
        this.randomlyFillBlocks(world, bounds, random, 0.07F, 2, 1, 1, 11, 4, 13, Blocks.SCATTER_BLOCK.getDefaultState(), Blocks.SCATTER_BLOCK.getDefaultState(), false, 0);
        // Walks z from 1 to 13 along the two side walls at x 1 and x 12.
        for (int row = 1; row <= 13; ++row) {
            // True for rows 1, 5, 9 and 13. These rows get wall columns and a pair of torches at y
            // 3, each facing into the room.
            if ((row - 1) % 4 == 0) {
                this.fillBlocksWithStates(world, bounds, 1, 1, row, 1, 4, row, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
                this.fillBlocksWithStates(world, bounds, 12, 1, row, 12, 4, row, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
                this.placeBlock(world, Blocks.TORCH.getDefaultState().withProperty(RedstoneWireBlock.connection, Direction.EAST), 2, 3, row, bounds);
                this.placeBlock(world, Blocks.TORCH.getDefaultState().withProperty(RedstoneWireBlock.connection, Direction.WEST), 11, 3, row, bounds);
                // The same columns are repeated at y 6 to 9 for the upper level, which exists only
                // in the tall form.
                if (this.generatedFlag) {
                    this.fillBlocksWithStates(world, bounds, 1, 6, row, 1, 9, row, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
                    this.fillBlocksWithStates(world, bounds, 12, 6, row, 12, 9, row, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
                }
            } else {
                // The other rows, such as 2 to 4 and 6 to 8, get FLOOR_BLOCK columns between the
                // wall columns.
                this.fillBlocksWithStates(world, bounds, 1, 1, row, 1, 4, row, Blocks.FLOOR_BLOCK.getDefaultState(), Blocks.FLOOR_BLOCK.getDefaultState(), false);
                this.fillBlocksWithStates(world, bounds, 12, 1, row, 12, 4, row, Blocks.FLOOR_BLOCK.getDefaultState(), Blocks.FLOOR_BLOCK.getDefaultState(), false);
                if (this.generatedFlag) {
                    this.fillBlocksWithStates(world, bounds, 1, 6, row, 1, 9, row, Blocks.FLOOR_BLOCK.getDefaultState(), Blocks.FLOOR_BLOCK.getDefaultState(), false);
                    this.fillBlocksWithStates(world, bounds, 12, 6, row, 12, 9, row, Blocks.FLOOR_BLOCK.getDefaultState(), Blocks.FLOOR_BLOCK.getDefaultState(), false);
                }
            }
        }

        // Odd rows 3 to 11 each get three 2-wide, 3-high blocks at x 3 to 4, 6 to 7 and 9 to 10.
        // This leaves one-block gaps at x 5 and 8.
        for (int row = 3; row < 12; row += 2) {
            this.fillBlocksWithStates(world, bounds, 3, 1, row, 4, 3, row, Blocks.FLOOR_BLOCK.getDefaultState(), Blocks.FLOOR_BLOCK.getDefaultState(), false);
            this.fillBlocksWithStates(world, bounds, 6, 1, row, 7, 3, row, Blocks.FLOOR_BLOCK.getDefaultState(), Blocks.FLOOR_BLOCK.getDefaultState(), false);
            this.fillBlocksWithStates(world, bounds, 9, 1, row, 10, 3, row, Blocks.FLOOR_BLOCK.getDefaultState(), Blocks.FLOOR_BLOCK.getDefaultState(), false);
        }

        // Tall form only. A ring at y 5 runs along both sides and both ends. Extra blocks at 8 and
        // 9, z 10 and 11, fill one corner.
        if (this.generatedFlag) {
            this.fillBlocksWithStates(world, bounds, 1, 5, 1, 3, 5, 13, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
            this.fillBlocksWithStates(world, bounds, 10, 5, 1, 12, 5, 13, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
            this.fillBlocksWithStates(world, bounds, 4, 5, 1, 9, 5, 2, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
            this.fillBlocksWithStates(world, bounds, 4, 5, 12, 9, 5, 13, Blocks.WALL_BLOCK.getDefaultState(), Blocks.WALL_BLOCK.getDefaultState(), false);
            this.placeBlock(world, Blocks.WALL_BLOCK.getDefaultState(), 9, 5, 11, bounds);
            this.placeBlock(world, Blocks.WALL_BLOCK.getDefaultState(), 8, 5, 11, bounds);
            this.placeBlock(world, Blocks.WALL_BLOCK.getDefaultState(), 9, 5, 10, bounds);
            // A row of pillar blocks at y 6 sits on top of the ring, and the same corner gets its
            // three extra pillars.
            this.fillBlocksWithStates(world, bounds, 3, 6, 2, 3, 6, 12, Blocks.PILLAR_BLOCK.getDefaultState(), Blocks.PILLAR_BLOCK.getDefaultState(), false);
            this.fillBlocksWithStates(world, bounds, 10, 6, 2, 10, 6, 10, Blocks.PILLAR_BLOCK.getDefaultState(), Blocks.PILLAR_BLOCK.getDefaultState(), false);
            this.fillBlocksWithStates(world, bounds, 4, 6, 2, 9, 6, 2, Blocks.PILLAR_BLOCK.getDefaultState(), Blocks.PILLAR_BLOCK.getDefaultState(), false);
            this.fillBlocksWithStates(world, bounds, 4, 6, 12, 8, 6, 12, Blocks.PILLAR_BLOCK.getDefaultState(), Blocks.PILLAR_BLOCK.getDefaultState(), false);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), 9, 6, 11, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), 8, 6, 11, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), 9, 6, 10, bounds);
            // The ladder block is given a SOUTH value for this property. It is stacked at x 10, z
            // 13 from y 1 to 7, joining the floor to the upper level.
            BlockState fenceState = Blocks.LADDER.getDefaultState().withProperty(FenceBlock2.connection, Direction.SOUTH);
            this.placeBlock(world, fenceState, 10, 1, 13, bounds);
            this.placeBlock(world, fenceState, 10, 2, 13, bounds);
            this.placeBlock(world, fenceState, 10, 3, 13, bounds);
            this.placeBlock(world, fenceState, 10, 4, 13, bounds);
            this.placeBlock(world, fenceState, 10, 5, 13, bounds);
            this.placeBlock(world, fenceState, 10, 6, 13, bounds);
            this.placeBlock(world, fenceState, 10, 7, 13, bounds);
            // The central fixture is built around x 6 to 7 at z 7. It is a 2-wide column from y 7
            // to 9.
            byte centerX = 7;
            byte centerZ = 7;
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX - 1, 9, centerZ, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX, 9, centerZ, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX - 1, 8, centerZ, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX, 8, centerZ, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX - 1, 7, centerZ, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX, 7, centerZ, bounds);
            // At y 7 there are four arms: one block beyond each end in x, and one on each side in
            // z.
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX - 2, 7, centerZ, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX + 1, 7, centerZ, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX - 1, 7, centerZ - 1, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX - 1, 7, centerZ + 1, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX, 7, centerZ - 1, bounds);
            this.placeBlock(world, Blocks.PILLAR_BLOCK.getDefaultState(), centerX, 7, centerZ + 1, bounds);
            // Torches are set on top of each arm at y 8, with the UP value for this property.
            BlockState wireState = Blocks.TORCH.getDefaultState().withProperty(RedstoneWireBlock.connection, Direction.UP);
            this.placeBlock(world, wireState, centerX - 2, 8, centerZ, bounds);
            this.placeBlock(world, wireState, centerX + 1, 8, centerZ, bounds);
            this.placeBlock(world, wireState, centerX - 1, 8, centerZ - 1, bounds);
            this.placeBlock(world, wireState, centerX - 1, 8, centerZ + 1, bounds);
            this.placeBlock(world, wireState, centerX, 8, centerZ - 1, bounds);
            this.placeBlock(world, wireState, centerX, 8, centerZ + 1, bounds);
        }

        // A chest with CHEST_LOOT goes at local 3, 3, 5 in both forms.
        this.tryPlace(world, bounds, random, 3, 3, 5, LootTables.CHEST_LOOT);
        if (this.generatedFlag) {
            // Clears the spot above the second chest at 12, 8, 1 so it does not end up under a
            // block.
            this.placeBlock(world, Blocks.AIR.getDefaultState(), 12, 9, 1, bounds);
            this.tryPlace(world, bounds, random, 12, 8, 1, LootTables.CHEST_LOOT);
        }
        // This point is reached only when isFlagB is true and the area check passed.
        return true;
    }
}
