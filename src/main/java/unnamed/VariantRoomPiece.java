/*
 * Builds an eleven-by-seven-by-eleven room piece with three exits, whose interior depends on a
 * second random variant. The constructor sets variant via randomVariant and draws variant2 from
 * 0..4; both are saved to and loaded from the piece's tag, so the layout survives a reload.
 * addChildren requests children at the front, left and right. When Flags.enabled() is true, place
 * carves the shell and then decorates it by variant2: a pillar with torches and slabs, a
 * brick-ringed pillar capped with water, or a cobblestone-and-plank gallery with a ladder and
 * chest.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VariantRoomPiece extends BaseStructurePiece {

   /**
    * Interior layout selector in 0..4, set by the constructor: 0 and 1 give pillar layouts, 2 the
    * gallery, and 3 and 4 a bare room.
    */
   protected int variant2;
   /**
    * Tag key under which variant2 is stored, computed once by the static block.
    */
   private static final String variantKey2;

   static {
      // Each character is XORed with 64 XOR a key that cycles through seven values by index, and
      // the result is interned.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      do {
         int key;
         switch(index % 7) {
         case 0:
            key = 95;
            break;
         case 1:
            key = 109;
            break;
         case 2:
            key = 55;
            break;
         case 3:
            key = 88;
            break;
         case 4:
            key = 121;
            break;
         case 5:
            key = 111;
            break;
         default:
            key = 52;
         }

         chars[index] = (char)(chars[index] ^ (64 ^ key));
         ++index;
      } while(index < length);

      variantKey2 = (new String(chars)).intern();
   }

   public VariantRoomPiece() {}

   public VariantRoomPiece(int componentType, Random random, BlockBounds bounds, Direction2 orientation) {
      super(componentType);
      this.setOrientation(orientation);
      this.variant = this.randomVariant(random);
      this.boundingBox = bounds;
      // nextInt(5) yields 0..4; values 3 and 4 reach the default branch of place and leave the
      // room bare.
      this.variant2 = random.nextInt(5);
   }

   @Override
   protected void saveAdditional(NbtCompound tag) {
      // Base data is written before variant2, and loadAdditional reads in the same order.
      super.saveAdditional(tag);
      tag.putInt(variantKey2, this.variant2);
   }

   @Override
   protected void loadAdditional(NbtCompound tag, ChunkInfo chunkInfo) {
      super.loadAdditional(tag, chunkInfo);
      this.variant2 = tag.getInt(variantKey2);
   }

   @Override
   public void addChildren(StructurePiece2 start, List pieces, Random random) {
      // start must be a TileLink, or the cast throws ClassCastException; the offset pairs (4,1)
      // and (1,4) go to the child creators.
      this.createFrontChild((TileLink)start, pieces, random, 4, 1);
      this.createLeftChild((TileLink)start, pieces, random, 1, 4);
      this.createRightChild((TileLink)start, pieces, random, 1, 4);
   }

   public static VariantRoomPiece create(List pieces, Random random, int x, int y, int z, Direction2 orientation, int componentType) {
      // Offsets -4, -1, 0 with size 11, 7, 11 give local x 0..10, y 0..6, z 0..10, so local x 4
      // lines up with the given x.
      BlockBounds bounds = BlockBounds.rotated(x, y, z, -4, -1, 0, 11, 7, 11, orientation);
      // null means placement failed: the box is invalid or overlaps an existing piece.
      return !isValidBox(bounds) || StructurePiece2.findIntersecting(pieces, bounds) != null?null:new VariantRoomPiece(componentType, random, bounds, orientation);
   }

   @Override
   public boolean place(World world, Random random, BlockBounds box) {
      boolean flag = Flags.enabled();
      boolean boundsResult = this.checkBoundsClear(world, box);
      int start;
      if(flag) {
         // With the flag set, a true result from checkBoundsClear aborts the placement and returns
         // false.
         if(boundsResult) {
            return false;
         }

         // Fills the whole shell using fillBlocksRandom with Bootstrap3.SELECTOR; placeBlocks with
         // variant then works at the front, at x 4, y 1, z 0.
         this.fillBlocksRandom(world, box, 0, 0, 0, 10, 6, 10, true, random, Bootstrap3.SELECTOR);
         this.placeBlocks(world, random, box, this.variant, 4, 1, 0);
         // Three openings, each three by three: the back wall z 10 at x 4..6, and the side walls x
         // 0 and x 10 at z 4..6, matching the three child directions.
         this.fillBlocksWithStates(world, box, 4, 1, 10, 6, 3, 10, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
         this.fillBlocksWithStates(world, box, 0, 1, 4, 0, 3, 6, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
         this.fillBlocksWithStates(world, box, 10, 1, 4, 10, 3, 6, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
         // Example: variant2 0 builds a three-high brick pillar at the center (5, 5), puts a torch
         // on each of its four sides at y 3, and lays eight slabs around its foot.
         switch(this.variant2) {
         case 0:
            this.placeBlock(world, Blocks.STONE_BRICK.getDefaultState(), 5, 1, 5, box);
            this.placeBlock(world, Blocks.STONE_BRICK.getDefaultState(), 5, 2, 5, box);
            this.placeBlock(world, Blocks.STONE_BRICK.getDefaultState(), 5, 3, 5, box);
            this.placeBlock(world, Blocks.TORCH.getDefaultState().withProperty(RedstoneWireBlock.connection, Direction.WEST), 4, 3, 5, box);
            this.placeBlock(world, Blocks.TORCH.getDefaultState().withProperty(RedstoneWireBlock.connection, Direction.EAST), 6, 3, 5, box);
            this.placeBlock(world, Blocks.TORCH.getDefaultState().withProperty(RedstoneWireBlock.connection, Direction.SOUTH), 5, 3, 4, box);
            this.placeBlock(world, Blocks.TORCH.getDefaultState().withProperty(RedstoneWireBlock.connection, Direction.NORTH), 5, 3, 6, box);
            this.placeBlock(world, Blocks.STONE_SLAB.getDefaultState(), 4, 1, 4, box);
            this.placeBlock(world, Blocks.STONE_SLAB.getDefaultState(), 4, 1, 5, box);
            this.placeBlock(world, Blocks.STONE_SLAB.getDefaultState(), 4, 1, 6, box);
            this.placeBlock(world, Blocks.STONE_SLAB.getDefaultState(), 6, 1, 4, box);
            this.placeBlock(world, Blocks.STONE_SLAB.getDefaultState(), 6, 1, 5, box);
            this.placeBlock(world, Blocks.STONE_SLAB.getDefaultState(), 6, 1, 6, box);
            this.placeBlock(world, Blocks.STONE_SLAB.getDefaultState(), 5, 1, 4, box);
            this.placeBlock(world, Blocks.STONE_SLAB.getDefaultState(), 5, 1, 6, box);
            return true;
         case 1:
            // Five passes trace a square ring of bricks at y 1 with corners (3,3) and (7,7); the
            // center pillar is then capped with water at y 4.
            for(int offset = 0; offset < 5; ++offset) {
               this.placeBlock(world, Blocks.STONE_BRICK.getDefaultState(), 3, 1, 3 + offset, box);
               this.placeBlock(world, Blocks.STONE_BRICK.getDefaultState(), 7, 1, 3 + offset, box);
               this.placeBlock(world, Blocks.STONE_BRICK.getDefaultState(), 3 + offset, 1, 3, box);
               this.placeBlock(world, Blocks.STONE_BRICK.getDefaultState(), 3 + offset, 1, 7, box);
            }

            this.placeBlock(world, Blocks.STONE_BRICK.getDefaultState(), 5, 1, 5, box);
            this.placeBlock(world, Blocks.STONE_BRICK.getDefaultState(), 5, 2, 5, box);
            this.placeBlock(world, Blocks.STONE_BRICK.getDefaultState(), 5, 3, 5, box);
            this.placeBlock(world, Blocks.WATER.getDefaultState(), 5, 4, 5, box);
            return true;
         case 2:
            // Only variant2 2 reaches the gallery code below, with ring starting at 1.
            start = 1;
            break;
         default:
            return true;
         }
      } else {
         // without the flag the bounds check result seeds the first ring loop
         start = boundsResult ? 1 : 0;
      }

      // without the flag each loop below stops after a single pass
      int ring = start;
      // With the flag set, this loop and the next run ring through 1..9, first along x 1 and x 9,
      // then (after ring resets to 1) along z 1 and z 9, building a cobblestone rim at y 3; the
      // second loop ends by placing eight blocks beside the center at y 1 and 3.
      while(true) {
         if(ring > 9) {
            ring = 1;
            break;
         }

         this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 1, 3, ring, box);
         this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 9, 3, ring, box);
         ++ring;
         if(!flag) {
            break;
         }
      }

      while(true) {
         if(ring > 9) {
            this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 5, 1, 4, box);
            this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 5, 1, 6, box);
            this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 5, 3, 4, box);
            this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 5, 3, 6, box);
            this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 4, 1, 5, box);
            this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 6, 1, 5, box);
            this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 4, 3, 5, box);
            this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 6, 3, 5, box);
            break;
         }

         this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), ring, 3, 1, box);
         this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), ring, 3, 9, box);
         ++ring;
         if(!flag) {
            break;
         }
      }

      int height = 1;
      // Four corner posts around (5,5) rise from y 1 to 3, then a torch goes at the center top.
      while(true) {
         if(height > 3) {
            this.placeBlock(world, Blocks.TORCH.getDefaultState(), 5, 3, 5, box);
            break;
         }

         this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 4, height, 4, box);
         this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 6, height, 4, box);
         this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 4, height, 6, box);
         this.placeBlock(world, Blocks.COBBLESTONE.getDefaultState(), 6, height, 6, box);
         ++height;
         if(!flag) {
            break;
         }
      }

      int row = 2;
      rows:
      while(row <= 8) {
         this.placeBlock(world, Blocks.PLANKS.getDefaultState(), 2, 3, row, box);
         this.placeBlock(world, Blocks.PLANKS.getDefaultState(), 3, 3, row, box);
         boolean skipMiddle;
         if(!flag) {
            skipMiddle = false;
         } else if(row <= 3 || row >= 7) {
            this.placeBlock(world, Blocks.PLANKS.getDefaultState(), 4, 3, row, box);
            this.placeBlock(world, Blocks.PLANKS.getDefaultState(), 5, 3, row, box);
            skipMiddle = false;
         } else {
            skipMiddle = true;
         }

         // skipMiddle false places x 6 and flips to true; true places x 7 and 8 and advances the
         // row.
         while(true) {
            if(skipMiddle) {
               this.placeBlock(world, Blocks.PLANKS.getDefaultState(), 7, 3, row, box);
               this.placeBlock(world, Blocks.PLANKS.getDefaultState(), 8, 3, row, box);
               ++row;
               if(flag) {
                  continue rows;
               }

               skipMiddle = false;
            } else {
               this.placeBlock(world, Blocks.PLANKS.getDefaultState(), 6, 3, row, box);
               skipMiddle = true;
            }
         }
      }

      // Three ladder blocks on the wall at x 9, z 3 climb from the floor up to the gallery level
      // at y 3.
      BlockState ladder = Blocks.LADDER.getDefaultState().withProperty(FenceBlock2.connection, Direction.WEST);
      this.placeBlock(world, ladder, 9, 1, 3, box);
      this.placeBlock(world, ladder, 9, 2, 3, box);
      this.placeBlock(world, ladder, 9, 3, 3, box);
      // A container using LootTables.CROSSING_CHEST is placed via tryPlace at (3, 4, 8), one level
      // above the gallery planks.
      this.tryPlace(world, box, random, 3, 4, 8, LootTables.CROSSING_CHEST);
      return true;
   }
}
