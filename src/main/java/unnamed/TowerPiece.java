/*
 * Builds a small wooden house in a rotated box 9 wide, 9 tall and 6 deep: a slab frame, glass
 * walls with panes, a stepped stair roof, furniture and a doorway at local (1,1,0). `create`
 * returns null when the box is invalid or overlaps an existing piece. `place` settles the box
 * height from the ground once, then lays blocks in an order that matters, since later calls
 * overwrite earlier ones at the same spots.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TowerPiece extends FeatureBase {

    public TowerPiece() {
    }

    public TowerPiece(RandomizedPiece context, int genDepth, Random random, BlockBounds box, Direction2 orientation) {
        super(context, genDepth);
        setOrientation(orientation);
        boundingBox = box;
    }

    public static TowerPiece create(RandomizedPiece context, List pieces, Random random, int x, int y, int z, Direction2 orientation, int genDepth) {
        BlockBounds box = BlockBounds.rotated(x, y, z, 0, 0, 0, 9, 9, 6, orientation);

        if (!isValidBox(box) || StructurePiece2.findIntersecting(pieces, box) != null) {
        }
        else {
            return new TowerPiece(context, genDepth, random, box, orientation);
        }

        return null;
    }

    @Override
    public boolean place(World world, Random random, BlockBounds box) {
        // A negative `depth2` means the height is not yet settled; it is computed once and kept
        // for later calls. If it is still negative, `place` returns true with nothing built.
        if (depth2 < 0) {
            depth2 = countOpenSpace(world, box);

            if (depth2 < 0) {
                return true;
            }

            // After the shift, minY equals `depth2` and maxY equals `depth2` + 8; e.g. `depth2`=70
            // and maxY=80 give offset -2, so the box spans 70..78.
            boundingBox.offset(0, depth2 - boundingBox.maxY + 9 - 1, 0);
        }

        // These states pass through `resolveState`, which the panes, bookshelves, pressure plates
        // and crafting table below skip.
        BlockState blockwoodslab = resolveState(Blocks.WOOD_SLAB.getDefaultState());
        BlockState blockstairs = resolveState(Blocks.WOOD_STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.NORTH));
        BlockState blockstairs1 = resolveState(Blocks.WOOD_STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.SOUTH));
        BlockState blockstairs2 = resolveState(Blocks.WOOD_STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.EAST));
        BlockState blockglass = resolveState(Blocks.GLASS.getDefaultState());
        BlockState blockwoodtrapdoor = resolveState(Blocks.WOOD_TRAPDOOR.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.NORTH));
        BlockState blockfence = resolveState(Blocks.FENCE.getDefaultState());
        fillBlocksWithStates(world, box, 1, 1, 1, 7, 5, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);

        fillBlocksWithStates(world, box, 0, 0, 0, 8, 0, 5, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 0, 5, 0, 8, 5, 5, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 0, 6, 1, 8, 6, 4, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 0, 7, 2, 8, 7, 3, blockwoodslab, blockwoodslab, false);

        // For j from -1 to 2, north-facing stairs run along z=j and south-facing ones along z=5-j
        // at y=6+j. So j=-1 puts eaves at y=5 outside the box at z=-1 and z=6, and j=2 meets at
        // the ridge, y=8, z=2 and 3.
        for (int j = -1; j <= 2; ++j) {
            for (int i = 0; i <= 8; ++i) {
                placeBlock(world, blockstairs, i, 6 + j, j, box);
                placeBlock(world, blockstairs1, i, 6 + j, 5 - j, box);
            }
        }

        // The y=1 ring covers the whole perimeter except x=1 on the z=0 wall, which becomes the
        // doorway.
        fillBlocksWithStates(world, box, 0, 1, 0, 0, 1, 5, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 1, 1, 5, 8, 1, 5, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 8, 1, 0, 8, 1, 4, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 2, 1, 0, 7, 1, 0, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 0, 2, 0, 0, 4, 0, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 0, 2, 5, 0, 4, 5, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 8, 2, 5, 8, 4, 5, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 8, 2, 0, 8, 4, 0, blockwoodslab, blockwoodslab, false);

        fillBlocksWithStates(world, box, 0, 2, 1, 0, 4, 4, blockglass, blockglass, false);

        fillBlocksWithStates(world, box, 1, 2, 5, 7, 4, 5, blockglass, blockglass, false);

        fillBlocksWithStates(world, box, 8, 2, 1, 8, 4, 4, blockglass, blockglass, false);

        fillBlocksWithStates(world, box, 1, 2, 0, 7, 4, 0, blockglass, blockglass, false);

        // The panes overwrite parts of the glass walls, so they must come after those fills.
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 4, 2, 0, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 5, 2, 0, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 6, 2, 0, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 4, 3, 0, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 5, 3, 0, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 6, 3, 0, box);

        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 0, 2, 2, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 0, 2, 3, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 0, 3, 2, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 0, 3, 3, box);

        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 8, 2, 2, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 8, 2, 3, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 8, 3, 2, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 8, 3, 3, box);

        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 2, 2, 5, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 3, 2, 5, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 5, 2, 5, box);
        placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 6, 2, 5, box);

        fillBlocksWithStates(world, box, 1, 4, 1, 7, 4, 1, blockglass, blockglass, false);

        fillBlocksWithStates(world, box, 1, 4, 4, 7, 4, 4, blockglass, blockglass, false);

        // The bookshelf row at y=3 along z=4 sits under the glass strip at y=4; the north-facing
        // stairs in front of it at y=1 face the fences topped with pressure plates.
        fillBlocksWithStates(world, box, 1, 3, 4, 7, 3, 4, Blocks.BOOKSHELF.getDefaultState(), Blocks.BOOKSHELF.getDefaultState(), false);

        placeBlock(world, blockglass, 7, 1, 4, box);
        placeBlock(world, blockstairs2, 7, 1, 3, box);

        BlockState blockstairs3 = blockstairs;
        placeBlock(world, blockstairs3, 6, 1, 4, box);
        placeBlock(world, blockstairs3, 5, 1, 4, box);
        placeBlock(world, blockstairs3, 4, 1, 4, box);
        placeBlock(world, blockstairs3, 3, 1, 4, box);
        placeBlock(world, blockfence, 6, 1, 3, box);
        placeBlock(world, Blocks.PRESSURE_PLATE.getDefaultState(), 6, 2, 3, box);
        placeBlock(world, blockfence, 4, 1, 3, box);
        placeBlock(world, Blocks.PRESSURE_PLATE.getDefaultState(), 4, 2, 3, box);
        placeBlock(world, Blocks.CRAFTING_TABLE.getDefaultState(), 7, 1, 1, box);

        // This clears a two-high gap in the front wall before `generateRoom` is called at the same
        // spot facing north.
        placeBlock(world, Blocks.AIR.getDefaultState(), 1, 1, 0, box);
        placeBlock(world, Blocks.AIR.getDefaultState(), 1, 2, 0, box);

        generateRoom(world, box, random, 1, 1, 0, Direction2.NORTH);

        // The trapdoor goes outside the doorway at (1,0,-1) only when that block is opaque and the
        // one beneath it is not; a grass path beneath is then replaced with grass.
        if (getBlockAt(world, 1, 0, -1, box).getBehavior() == BlockBehavior.OPAQUE_SIMPLE && getBlockAt(world, 1, -1, -1, box).getBehavior() != BlockBehavior.OPAQUE_SIMPLE) {
            placeBlock(world, blockwoodtrapdoor, 1, 0, -1, box);

            if (getBlockAt(world, 1, -1, -1, box).getTerrainType() == Blocks.GRASS_PATH) {
                placeBlock(world, Blocks.GRASS.getDefaultState(), 1, -1, -1, box);
            }
        }

        // For each of the 54 columns of the 9 by 6 footprint, y=9 goes to `placeBlockIfAir` and
        // `fillDownToGround` starts at y=-1 with the slab state.
        for (int i1 = 0; i1 < 6; ++i1) {
            for (int k = 0; k < 9; ++k) {
                placeBlockIfAir(world, k, 9, i1, box);

                fillDownToGround(world, blockwoodslab, k, -1, i1, box);
            }
        }

        placeBlocks(world, box, 2, 1, 2, 1);
        return true;
    }

    @Override
    protected int mapVariant(int variant, int index) {
        return 1;
    }

}
