/*
 * Builds a small cobblestone tower-and-hall piece for a generated structure, five wide, twelve
 * high and nine deep in local coordinates. create sizes a rotated box at the given origin and
 * returns a piece only when that box is valid and overlaps no piece already in the list. generate
 * first drops the box onto the ground level found by countOpenSpace, then lays walls, floors,
 * glass panes, stairs and openings. Unless Flags.disabled() is true, it also adds a ladder, a
 * front door, a doorstep and a foundation under every column.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class GatePieceType extends FeatureBase {

   public GatePieceType() {}

   @Override
   protected int mapVariant(int first, int second) {
      // Both arguments are ignored, so every call yields variant 2.
      return 2;
   }

   public GatePieceType(RandomizedPiece start, int componentType, Random random, BlockBounds bounds, Direction2 orientation) {
      super(start, componentType);
      this.setOrientation(orientation);
      this.boundingBox = bounds;
   }

   public static GatePieceType create(RandomizedPiece start, List pieces, Random random, int x, int y, int z, Direction2 orientation, int componentType) {
      // Before rotation by orientation, the local extents run x 0..4, y 0..11 and z 0..8; every
      // coordinate in generate uses this frame.
      BlockBounds bounds = BlockBounds.rotated(x, y, z, 0, 0, 0, 5, 12, 9, orientation);
      // null means no piece goes here: either the box fails isValidBox, or findIntersecting found
      // a piece in pieces that overlaps it.
      return !isValidBox(bounds) || StructurePiece2.findIntersecting(pieces, bounds) != null?null:new GatePieceType(start, componentType, random, bounds, orientation);
   }

   @Override
   public boolean generate(World world, Random random, BlockBounds box) {
      boolean flag = Flags.disabled();
      // The ground level is measured once and cached in groundDepth; later calls skip the
      // measurement unless the flag is set.
      if(this.groundDepth < 0 || flag) {
         if(!flag) {
            this.groundDepth = this.countOpenSpace(world, box);
         }

         // A negative depth means no level was found, and the method reports success without
         // placing anything.
         if(this.groundDepth < 0) {
            return true;
         }

         // Shifts the box vertically so its top sits at groundDepth + 11 and its 12-high bottom at
         // groundDepth; e.g. maxY 70 and groundDepth 64 give an offset of 64 - 70 + 11 = 5, so
         // maxY becomes 75 and minY 64.
         this.boundingBox.offset(0, this.groundDepth - this.boundingBox.maxY + 12 - 1, 0);
      }

      BlockState wall = Blocks.COBBLESTONE.getDefaultState();
      BlockState stairsNorth = this.placeBlockState(Blocks.STONE_STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.NORTH));
      BlockState stairsWest = this.placeBlockState(Blocks.STONE_STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.WEST));
      BlockState stairsEast = this.placeBlockState(Blocks.STONE_STAIRS.getDefaultState().withProperty(BlockProperties2.FACING, Direction2.EAST));
      // Clears the lower hall (x 1..3, y 1..3, z 1..7) and then the upper chamber (y 5..9, z 1..3)
      // before the walls go in, so older blocks inside do not survive.
      this.fillBlocksWithStates(world, box, 1, 1, 1, 3, 3, 7, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
      this.fillBlocksWithStates(world, box, 1, 5, 1, 3, 9, 3, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
      this.fillBlocksWithStates(world, box, 1, 0, 0, 3, 0, 8, wall, wall, false);
      this.fillBlocksWithStates(world, box, 1, 1, 0, 3, 10, 0, wall, wall, false);
      this.fillBlocksWithStates(world, box, 0, 1, 1, 0, 10, 3, wall, wall, false);
      this.fillBlocksWithStates(world, box, 4, 1, 1, 4, 10, 3, wall, wall, false);
      this.fillBlocksWithStates(world, box, 0, 0, 4, 0, 4, 7, wall, wall, false);
      this.fillBlocksWithStates(world, box, 4, 0, 4, 4, 4, 7, wall, wall, false);
      this.fillBlocksWithStates(world, box, 1, 1, 8, 3, 4, 8, wall, wall, false);
      this.fillBlocksWithStates(world, box, 1, 5, 4, 3, 10, 4, wall, wall, false);
      this.fillBlocksWithStates(world, box, 1, 5, 5, 3, 5, 7, wall, wall, false);
      // Solid floors at y 9 and y 4 span the front part (z 0..4); the ladder below climbs through
      // them at x 3, z 3.
      this.fillBlocksWithStates(world, box, 0, 9, 0, 4, 9, 4, wall, wall, false);
      this.fillBlocksWithStates(world, box, 0, 4, 0, 4, 4, 4, wall, wall, false);
      // One block at y 11 at the middle of each tower side, one row above the box's top floor.
      this.placeBlock(world, wall, 0, 11, 2, box);
      this.placeBlock(world, wall, 4, 11, 2, box);
      this.placeBlock(world, wall, 2, 11, 0, box);
      this.placeBlock(world, wall, 2, 11, 4, box);
      // These wall blocks and the stairs after them furnish the back of the hall at y 1 and 2, z
      // 5..7.
      this.placeBlock(world, wall, 1, 1, 6, box);
      this.placeBlock(world, wall, 1, 1, 7, box);
      this.placeBlock(world, wall, 2, 1, 7, box);
      this.placeBlock(world, wall, 3, 1, 6, box);
      this.placeBlock(world, wall, 3, 1, 7, box);
      this.placeBlock(world, stairsNorth, 1, 1, 5, box);
      this.placeBlock(world, stairsNorth, 2, 1, 6, box);
      this.placeBlock(world, stairsNorth, 3, 1, 5, box);
      this.placeBlock(world, stairsWest, 1, 2, 7, box);
      this.placeBlock(world, stairsEast, 3, 2, 7, box);
      // Most panes sit in two-high pairs in the side and front walls; the last three are single
      // panes at y 3.
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 0, 2, 2, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 0, 3, 2, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 4, 2, 2, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 4, 3, 2, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 0, 6, 2, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 0, 7, 2, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 4, 6, 2, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 4, 7, 2, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 2, 6, 0, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 2, 7, 0, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 2, 6, 4, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 2, 7, 4, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 0, 3, 6, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 4, 3, 6, box);
      this.placeBlock(world, Blocks.GLASS_PANE.getDefaultState(), 2, 3, 8, box);
      this.generateRoomDirect(world, Direction2.SOUTH, 2, 4, 7, box);
      this.generateRoomDirect(world, Direction2.EAST, 1, 4, 6, box);
      this.generateRoomDirect(world, Direction2.WEST, 3, 4, 6, box);
      this.generateRoomDirect(world, Direction2.NORTH, 2, 4, 5, box);
      BlockState ladder = Blocks.LADDER.getDefaultState().withProperty(FenceBlock2.connection, Direction2.WEST);
      // With the flag set, generation ends here, so no ladder, front door, doorstep or foundation
      // is placed.
      if(flag) {
         return true;
      }

      // Ladder column from y 1 to 9 at x 3, z 3, reaching the upper chamber through the floor at y
      // 4.
      for(int height = 1; height <= 9; ++height) {
         this.placeBlock(world, ladder, 3, height, 3, box);
      }

      // Opens a two-high gap in the front wall (z 0) at x 2 before generateRoom is called there
      // facing north.
      this.placeBlock(world, Blocks.AIR.getDefaultState(), 2, 1, 0, box);
      this.placeBlock(world, Blocks.AIR.getDefaultState(), 2, 2, 0, box);
      this.generateRoom(world, box, random, 2, 1, 0, Direction2.NORTH);

      // step in front of the door when the spot is open but the one below is not
      if(this.getBlockAt(world, 2, 0, -1, box).getBehavior() == BlockBehavior.OPAQUE_SIMPLE && this.getBlockAt(world, 2, -1, -1, box).getBehavior() != BlockBehavior.OPAQUE_SIMPLE) {
         this.placeBlock(world, stairsNorth, 2, 0, -1, box);
         if(this.getBlockAt(world, 2, -1, -1, box).getBlock() == Blocks.GRASS) {
            this.placeBlock(world, Blocks.DIRT.getDefaultState(), 2, -1, -1, box);
         }
      }

      // Walks every column of the 5 by 9 footprint, calling placeBlockIfAir at y 12 just above the
      // box top and fillDownToGround with cobblestone from y -1 below the floor.
      for(int z = 0; z < 9; ++z) {
         for(int x = 0; x < 5; ++x) {
            this.placeBlockIfAir(world, x, 12, z, box);
            this.fillDownToGround(world, wall, x, -1, z, box);
         }
      }

      // Runs last, after all other blocks are in place.
      this.placeBlocks(world, box, 2, 1, 2, 1);
      return true;
   }
}
