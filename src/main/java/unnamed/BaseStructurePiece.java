/*
 * Base for structure pieces that carry a doorway variant, save it to NBT by enum name, draw it and
 * start neighbouring pieces. The variant starts as OPENING and is usually chosen with
 * randomVariant. saveAdditional and loadAdditional store and restore it under one fixed key, and
 * placeBlocks draws it. The three create...Child methods turn the orientation and bounding box
 * into the next piece's origin and facing, then pass them to Bootstrap3.createNextPiece with this
 * piece's depth. Flags.isPrimary changes how placeBlocks and isValidBox behave.
 */
package unnamed;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

abstract class BaseStructurePiece extends StructurePiece2 {
   protected PieceVariant variant = PieceVariant.OPENING;
   /**
    * Key for the variant name; saving and loading must use the same key or valueOf cannot restore
    * the piece.
    */
   private static final String variantKey;

   static {
      // decodes the NBT key
      char[] chars = "".toCharArray();
      int index = 0;
      // Each character is XORed with 98 XOR a mask chosen by index modulo 7, and the result is
      // interned.
      do {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 89;
            break;
         case 1:
            mask = 125;
            break;
         case 2:
            mask = 112;
            break;
         case 3:
            mask = 24;
            break;
         case 4:
            mask = 31;
            break;
         case 5:
            mask = 35;
            break;
         default:
            mask = 44;
            break;
         }
         chars[index] = (char) (chars[index] ^ (98 ^ mask));
         index++;
      } while (index < chars.length);
      variantKey = new String(chars).intern();
   }

   public BaseStructurePiece() {
   }

   protected BaseStructurePiece(int depth) {
      super(depth);
   }

   @Override
   protected void saveAdditional(NbtCompound tag) {
      tag.setString(variantKey, this.variant.name());
   }

   @Override
   protected void loadAdditional(NbtCompound tag, ChunkInfo info) {
      // Enum.valueOf throws IllegalArgumentException for a name with no matching constant, so
      // renaming a PieceVariant breaks pieces saved under the old name.
      this.variant = PieceVariant.valueOf(tag.getString(variantKey));
   }

   /**
    * Draws a doorway three wide and three tall in the plane z from corner (x, y, z): the left
    * column x, top row y+2 and right column x+2 form the arch, and the middle column x+1 at y and
    * y+1 is the opening.
    */
   protected void placeBlocks(World world, Random random, BlockBounds box, PieceVariant variant, int x, int y, int z) {
      boolean strict = Flags.isPrimary();
      // With the flag set, OPENING clears the 3x3 to air and returns, the three door kinds each
      // reach only their own branch below, and any other variant places nothing.
      if (strict) {
         switch(variant) {
         case OPENING:
            this.fillBlocksWithStates(world, box, x, y, z, x + 3 - 1, y + 3 - 1, z, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            return;
         case WOOD_DOOR:
         case GRATES:
         case IRON_DOOR:
            break;
         default:
            return;
         }
      }

      // without the flag every door kind is placed in turn
      if (!strict || variant == PieceVariant.WOOD_DOOR) {
         // The lower door half goes at y and the UPPER half at y+1.
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x, y, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x, y + 1, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x, y + 2, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x + 1, y + 2, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x + 2, y + 2, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x + 2, y + 1, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x + 2, y, z, box);
         this.placeBlock(world, Blocks.WOODEN_DOOR.getDefaultState(), x + 1, y, z, box);
         this.placeBlock(world, Blocks.WOODEN_DOOR.getDefaultState().withProperty(LeafNode.HALF, BlockHalf.UPPER), x + 1, y + 1, z, box);
      }

      // Air clears the door column, and iron bars take the frame's arch positions.
      if (!strict || variant == PieceVariant.GRATES) {
         this.placeBlock(world, Blocks.AIR.getDefaultState(), x + 1, y, z, box);
         this.placeBlock(world, Blocks.AIR.getDefaultState(), x + 1, y + 1, z, box);
         this.placeBlock(world, Blocks.IRON_BARS.getDefaultState(), x, y, z, box);
         this.placeBlock(world, Blocks.IRON_BARS.getDefaultState(), x, y + 1, z, box);
         this.placeBlock(world, Blocks.IRON_BARS.getDefaultState(), x, y + 2, z, box);
         this.placeBlock(world, Blocks.IRON_BARS.getDefaultState(), x + 1, y + 2, z, box);
         this.placeBlock(world, Blocks.IRON_BARS.getDefaultState(), x + 2, y + 2, z, box);
         this.placeBlock(world, Blocks.IRON_BARS.getDefaultState(), x + 2, y + 1, z, box);
         this.placeBlock(world, Blocks.IRON_BARS.getDefaultState(), x + 2, y, z, box);
      }

      // Without the flag this branch runs last and writes over the same arch and door positions as
      // the two before it.
      if (!strict || variant == PieceVariant.IRON_DOOR) {
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x, y, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x, y + 1, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x, y + 2, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x + 1, y + 2, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x + 2, y + 2, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x + 2, y + 1, z, box);
         this.placeBlock(world, Blocks.DOOR_FRAME.getDefaultState(), x + 2, y, z, box);
         this.placeBlock(world, Blocks.IRON_DOOR.getDefaultState(), x + 1, y, z, box);
         this.placeBlock(world, Blocks.IRON_DOOR.getDefaultState().withProperty(LeafNode.HALF, BlockHalf.UPPER), x + 1, y + 1, z, box);
         // Buttons sit either side of the wall at x+2, y+1: the one at z+1 faces NORTH, the one at
         // z-1 faces SOUTH.
         this.placeBlock(world, Blocks.BUTTON.getDefaultState().withProperty(PressurePlateBase.FACING, Direction2.NORTH), x + 2, y + 1, z + 1, box);
         this.placeBlock(world, Blocks.BUTTON.getDefaultState().withProperty(PressurePlateBase.FACING, Direction2.SOUTH), x + 2, y + 1, z - 1, box);
      }
   }

   /**
    * nextInt(5) yields 0 to 4, and both 0 and 1 give OPENING, so OPENING has a 2 in 5 chance and
    * each door kind 1 in 5.
    */
   protected PieceVariant randomVariant(Random random) {
      int roll = random.nextInt(5);
      switch(roll) {
      case 2:
         return PieceVariant.WOOD_DOOR;
      case 3:
         return PieceVariant.GRATES;
      case 4:
         return PieceVariant.IRON_DOOR;
      default:
         return PieceVariant.OPENING;
      }
   }

   /**
    * The origin lies one block past the face the piece looks toward (minZ-1 for NORTH, maxZ+1 for
    * SOUTH, minX-1 for WEST, maxX+1 for EAST), offset by horizontal along that face and by
    * vertical from minY, and the facing is kept. Example: NORTH with minX 10, minY 64, minZ 20,
    * horizontal 1 and vertical 0 gives (11, 64, 19). A null orientation gives null.
    */
   @Nullable
   protected StructurePiece2 createFrontChild(TileLink tile, List pieces, Random random, int horizontal, int vertical) {
      Direction2 orientation = this.getOrientation();
      if (orientation != null) {
         switch(orientation) {
         case NORTH:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.minX + horizontal, this.boundingBox.minY + vertical, this.boundingBox.minZ - 1, orientation, this.getDepth());
         case SOUTH:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.minX + horizontal, this.boundingBox.minY + vertical, this.boundingBox.maxZ + 1, orientation, this.getDepth());
         case WEST:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + vertical, this.boundingBox.minZ + horizontal, orientation, this.getDepth());
         case EAST:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + vertical, this.boundingBox.minZ + horizontal, orientation, this.getDepth());
         }
      }

      return null;
   }

   /**
    * The side depends only on the axis: NORTH and SOUTH lead WEST from minX-1, WEST and EAST lead
    * NORTH from minZ-1. Parameters come as vertical then horizontal, the reverse of
    * createFrontChild.
    */
   @Nullable
   protected StructurePiece2 createLeftChild(TileLink tile, List pieces, Random random, int vertical, int horizontal) {
      Direction2 orientation = this.getOrientation();
      if (orientation != null) {
         switch(orientation) {
         case NORTH:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + vertical, this.boundingBox.minZ + horizontal, Direction2.WEST, this.getDepth());
         case SOUTH:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.minX - 1, this.boundingBox.minY + vertical, this.boundingBox.minZ + horizontal, Direction2.WEST, this.getDepth());
         case WEST:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.minX + horizontal, this.boundingBox.minY + vertical, this.boundingBox.minZ - 1, Direction2.NORTH, this.getDepth());
         case EAST:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.minX + horizontal, this.boundingBox.minY + vertical, this.boundingBox.minZ - 1, Direction2.NORTH, this.getDepth());
         }
      }

      return null;
   }

   /**
    * NORTH and SOUTH lead EAST from maxX+1, and WEST and EAST lead SOUTH from maxZ+1, with the
    * same vertical-then-horizontal order.
    */
   @Nullable
   protected StructurePiece2 createRightChild(TileLink tile, List pieces, Random random, int vertical, int horizontal) {
      Direction2 orientation = this.getOrientation();
      if (orientation != null) {
         switch(orientation) {
         case NORTH:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + vertical, this.boundingBox.minZ + horizontal, Direction2.EAST, this.getDepth());
         case SOUTH:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.maxX + 1, this.boundingBox.minY + vertical, this.boundingBox.minZ + horizontal, Direction2.EAST, this.getDepth());
         case WEST:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.minX + horizontal, this.boundingBox.minY + vertical, this.boundingBox.maxZ + 1, Direction2.SOUTH, this.getDepth());
         case EAST:
            return Bootstrap3.createNextPiece(tile, pieces, random, this.boundingBox.minX + horizontal, this.boundingBox.minY + vertical, this.boundingBox.maxZ + 1, Direction2.SOUTH, this.getDepth());
         }
      }

      return null;
   }

   /**
    * With the flag, the box needs to be non-null with minY above 10 (11 passes, 10 fails); without
    * it, only an odd minY passes.
    */
   protected static boolean isValidBox(BlockBounds box) {
      return Flags.isPrimary() ? box != null && box.minY > 10 : (box.minY & 1) != 0;
   }
}
