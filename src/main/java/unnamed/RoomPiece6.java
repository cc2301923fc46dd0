/*
 * Builds a small room piece, four wide, six tall and five deep in local coordinates, turned to
 * face a given direction. The create factory sizes and rotates the box and returns a piece only
 * when the box passes isFlagged and overlaps no listed piece. The constructor rolls two random
 * choices that saveAdditional and loadAdditional persist, so a reloaded piece builds the same
 * layout. When Flags is enabled, place first measures a level once, shifts the box onto it, then
 * lays floor, frame, walls, windows, an optional table, a door with a step and foundations.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RoomPiece6 extends FeatureBase {
    /**
     * Drawn 50/50 at construction; when true the inner frame layer goes at y 4, otherwise at y 5.
     */
    private boolean hasCellar;
    /**
     * Ranges 0 to 2; 0 places no table, while 1 or 2 is the x column the table goes in.
     */
    private int variant;

    /**
     * Leaves both fields at defaults until loadAdditional fills them.
     */
    public RoomPiece6() {
    }

    public RoomPiece6(RandomizedPiece start, int type, Random random, BlockBounds bounds, Direction2 facing) {
        super(start, type);
        this.setOrientation(facing);
        this.boundingBox = bounds;
        // The two draws happen in this order, so a given Random state always yields the same pair
        // of choices.
        this.hasCellar = random.nextBoolean();
        this.variant = random.nextInt(3);
    }

    @Override
    protected void saveAdditional(NbtCompound tag) {
        super.saveAdditional(tag);
        // These keys must match the ones read back in loadAdditional.
        tag.putInt("T", this.variant);
        tag.putBoolean("C", this.hasCellar);
    }

    @Override
    protected void loadAdditional(NbtCompound tag, ChunkInfo info) {
        super.loadAdditional(tag, info);
        this.variant = tag.getInt("T");
        this.hasCellar = tag.getBoolean("C");
    }

    public static RoomPiece6 create(RandomizedPiece start, List pieces, Random random, int x, int y, int z, Direction2 facing, int type) {
        // The box spans 4 by 6 by 5 from (x, y, z), rotated by facing.
        BlockBounds bounds = BlockBounds.rotated(x, y, z, 0, 0, 0, 4, 6, 5, facing);
        // Yields null on rejection, so callers must handle a missing piece.
        return isFlagged(bounds) && StructurePiece2.findIntersecting(pieces, bounds) == null ? new RoomPiece6(start, type, random, bounds, facing) : null;
    }

    @Override
    public boolean place(World world, Random random, BlockBounds bounds) {
        boolean enabled = Flags.isEnabled();
        // A negative depth2 means no level is measured yet; once set, later calls skip this block.
        // Example: depth2 64, maxY 70 gives an offset of 64 - 70 + 5 = -1, so maxY becomes 69 and
        // the six-tall box starts at y 64.
        if(enabled && this.depth2 < 0) {
            this.depth2 = this.countOpenSpace(world, bounds);
            if(this.depth2 < 0) {
                // Nothing is built yet; a later call may measure again.
                return true;
            }

            // Move the piece so that it sits on the measured level
            this.boundingBox.offset(0, this.depth2 - this.boundingBox.maxY + 6 - 1, 0);
        }

        BlockState floorState = this.resolveState(Blocks.FOUNDATION.getDefaultState());
        BlockState wallState = this.resolveState(Blocks.WALL.getDefaultState());
        BlockState stairsState = this.resolveState(Blocks.STAIRS.getDefaultState().with(BlockProperties2.FACING, Direction2.NORTH));
        BlockState frameState = this.resolveState(Blocks.FRAME.getDefaultState());
        BlockState tableState = this.resolveState(Blocks.TABLE_BASE.getDefaultState());
        // Clears the interior first so later fills do not keep terrain inside the room.
        this.fillBlocksWithStates(world, bounds, 1, 1, 1, 3, 5, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        this.fillBlocksWithStates(world, bounds, 0, 0, 0, 3, 0, 4, floorState, floorState, false);
        // Replaces the centre of the foundation layer, leaving a one-block foundation rim.
        this.fillBlocksWithStates(world, bounds, 1, 0, 1, 2, 0, 3, Blocks.FLOOR.getDefaultState(), Blocks.FLOOR.getDefaultState(), false);
        if(!enabled) {
            // Without the flag the layer at y 5 is filled once here
            this.fillBlocksWithStates(world, bounds, 1, 5, 1, 2, 5, 3, frameState, frameState, false);
        }

        // With the flag on and hasCellar true, y 5 stays air from the first clear.
        if(this.hasCellar) {
            this.fillBlocksWithStates(world, bounds, 1, 4, 1, 2, 4, 3, frameState, frameState, false);
        } else {
            this.fillBlocksWithStates(world, bounds, 1, 5, 1, 2, 5, 3, frameState, frameState, false);
        }

        this.placeBlock(world, frameState, 1, 4, 0, bounds);
        this.placeBlock(world, frameState, 2, 4, 0, bounds);
        this.placeBlock(world, frameState, 1, 4, 4, bounds);
        this.placeBlock(world, frameState, 2, 4, 4, bounds);
        this.placeBlock(world, frameState, 0, 4, 1, bounds);
        this.placeBlock(world, frameState, 0, 4, 2, bounds);
        this.placeBlock(world, frameState, 0, 4, 3, bounds);
        this.placeBlock(world, frameState, 3, 4, 1, bounds);
        this.placeBlock(world, frameState, 3, 4, 2, bounds);
        this.placeBlock(world, frameState, 3, 4, 3, bounds);
        // Frame posts at the four corners, y 1 to 3, with wall panels filling between them below.
        this.fillBlocksWithStates(world, bounds, 0, 1, 0, 0, 3, 0, frameState, frameState, false);
        this.fillBlocksWithStates(world, bounds, 3, 1, 0, 3, 3, 0, frameState, frameState, false);
        this.fillBlocksWithStates(world, bounds, 0, 1, 4, 0, 3, 4, frameState, frameState, false);
        this.fillBlocksWithStates(world, bounds, 3, 1, 4, 3, 3, 4, frameState, frameState, false);
        this.fillBlocksWithStates(world, bounds, 0, 1, 1, 0, 3, 3, wallState, wallState, false);
        this.fillBlocksWithStates(world, bounds, 3, 1, 1, 3, 3, 3, wallState, wallState, false);
        this.fillBlocksWithStates(world, bounds, 1, 1, 0, 2, 3, 0, wallState, wallState, false);
        this.fillBlocksWithStates(world, bounds, 1, 1, 4, 2, 3, 4, wallState, wallState, false);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 0, 2, 2, bounds);
        this.placeBlock(world, Blocks.WINDOW.getDefaultState(), 3, 2, 2, bounds);
        if(this.variant > 0) {
            // The table sits against the back wall at z 3.
            this.placeBlock(world, tableState, this.variant, 1, 3, bounds);
            this.placeBlock(world, Blocks.TABLE_TOP.getDefaultState(), this.variant, 2, 3, bounds);
        }

        // Opens the doorway so placeDoor at (1, 1, 0) faces north into clear space.
        this.placeBlock(world, Blocks.AIR.getDefaultState(), 1, 1, 0, bounds);
        this.placeBlock(world, Blocks.AIR.getDefaultState(), 1, 2, 0, bounds);
        this.placeDoor(world, bounds, random, 1, 1, 0, Direction2.NORTH);
        // Step in front of the door when there is ground below it
        if(this.getBlockAt(world, 1, 0, -1, bounds).getBehavior() == BlockBehavior.OPAQUE_SIMPLE
                && this.getBlockAt(world, 1, -1, -1, bounds).getBehavior() != BlockBehavior.OPAQUE_SIMPLE) {
            this.placeBlock(world, stairsState, 1, 0, -1, bounds);
            // Path under the new step is swapped for ground.
            if(this.getBlockAt(world, 1, -1, -1, bounds).getBlock() == Blocks.PATH) {
                this.placeBlock(world, Blocks.GROUND.getDefaultState(), 1, -1, -1, bounds);
            }
        }

        // For each of the 4 by 5 columns, clears above the roof at y 6 and fills foundation down
        // from y -1.
        for(int z = 0; z < 5; ++z) {
            for(int x = 0; x < 4; ++x) {
                this.placeBlockIfAir(world, x, 6, z, bounds);
                this.fillDownToGround(world, floorState, x, -1, z, bounds);
            }
        }

        this.fillBlocks(world, bounds, 1, 1, 2, 1);
        return true;
    }
}
