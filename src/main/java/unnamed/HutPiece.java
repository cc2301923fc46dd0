/*
 * Builds a small stone structure with an entrance, a stone brick column and slabs, and at most one
 * chest guarded by a persisted flag. create checks a rotated box for validity and overlap before
 * constructing the piece. addChildren attaches one piece at the front, and place draws the blocks
 * clipped to the bounds it is given. placed is saved and loaded under flagKey so the chest
 * survives a reload without repeating.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class HutPiece extends BaseStructurePiece {

   /**
    * Set once the chest has been placed; persisted so later place calls or a reload skip it.
    */
   private boolean placed;
   private static final String flagKey;

   public HutPiece() {
   }

   public HutPiece(int type, Random rand, BlockBounds bounds, Direction2 orientation) {
      super(type);
      this.setOrientation(orientation);
      this.variant = this.randomVariant(rand);
      this.boundingBox = bounds;
   }

   @Override
   protected void saveAdditional(NbtCompound nbt) {
      super.saveAdditional(nbt);
      nbt.putBoolean(flagKey, this.placed);
   }

   @Override
   protected void loadAdditional(NbtCompound nbt, ChunkInfo info) {
      super.loadAdditional(nbt, info);
      this.placed = nbt.getBoolean(flagKey);
   }

   @Override
   public void addChildren(StructurePiece2 parent, List children, Random random) {
      // parent is cast to TileLink, so any other type throws ClassCastException.
      this.createFrontChild((TileLink)parent, children, random, 1, 1);
   }

   public static HutPiece create(List nearby, Random random, int x, int y, int z, Direction2 orientation, int type) {
      // Box is anchored one block to the side of and below the given point, measures 5 by 5 by 7
      // and is rotated by orientation; null is returned when it fails isValidBox or overlaps a
      // piece in nearby.
      BlockBounds bounds = BlockBounds.rotated(x, y, z, -1, -1, 0, 5, 5, 7, orientation);
      return BaseStructurePiece.isValidBox(bounds) && StructurePiece2.findIntersecting(nearby, bounds) == null?new HutPiece(type, random, bounds, orientation):null;
   }

   @Override
   public boolean place(World world, Random rand, BlockBounds bounds) {
      boolean flag = Flags.isPrimary();
      boolean blocked = this.checkBoundsClear(world, bounds);
      if(!flag) {
         // without the flag only a single slab is placed, its z offset taken from the bounds check
         this.placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 2, 1, blocked?1:0, bounds);
         return true;
      }

      if(blocked) {
         return false;
      }

      // Random shell over the full 5x5x7 volume, then the chosen variant at z=0 and an opening at
      // z=6.
      this.fillBlocksRandom(world, bounds, 0, 0, 0, 4, 4, 6, true, rand, Bootstrap3.SELECTOR);
      this.placeBlocks(world, rand, bounds, this.variant, 1, 1, 0);
      this.placeBlocks(world, rand, bounds, PieceVariant.OPENING, 1, 1, 6);
      // Stone brick column at x=3, y=1, z=2..4, capped by slabs at both ends and above z=2 and
      // z=4; the loop lines x=2 with slabs.
      this.fillBlocksWithStates(world, bounds, 3, 1, 2, 3, 1, 4, Blocks.stoneBrick.defaultState(), Blocks.stoneBrick.defaultState(), false);
      this.placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 3, 1, 1, bounds);
      this.placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 3, 1, 5, bounds);
      this.placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 3, 2, 2, bounds);
      this.placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 3, 2, 4, bounds);

      for(int l = 2; l <= 4; ++l) {
         this.placeBlock(world, Blocks.STONE_SLAB.getStateFromMeta(StoneSlabType.STONE.getMeta()), 2, 1, l, bounds);
      }

      // Chest slot (3,2,3) is turned into world coordinates and tested against bounds, since a
      // call's bounds may exclude it; setting placed first limits it to one chest.
      if(!this.placed && bounds.contains(new BlockPos2(this.transformX(3, 3), this.transformY(2), this.transformZ(3, 3)))) {
         this.placed = true;
         this.tryPlace(world, bounds, rand, 3, 2, 3, LootTables.CHEST_LOOT);
      }

      return true;
   }

   static {
      // Builds flagKey by XORing each character with key and a mask chosen by index % 7, then
      // interning.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int key = 30;
      // strings of at most one character are decoded before the length check
      boolean decode = length <= 1;

      while(true) {
         if(decode) {
            char c = chars[index];
            int mask;
            switch(index % 7) {
            case 0:
               mask = 7;
               break;
            case 1:
               mask = 4;
               break;
            case 2:
               mask = 69;
               break;
            case 3:
               mask = 72;
               break;
            case 4:
               mask = 23;
               break;
            case 5:
               mask = 82;
               break;
            default:
               mask = 59;
            }
            chars[index] = (char)(c ^ key ^ mask);
            ++index;
         }

         if(length <= index) {
            flagKey = new String(chars).intern();
            break;
         }

         decode = true;
      }
   }
}
