/*
 * Places one furnished building in a box ten blocks wide, six tall and seven deep. create turns
 * that box to the requested orientation and returns a piece only when isFlagged accepts the box
 * and no piece in the list overlaps it. place is given a bounds argument that every block read and
 * write also receives. On the first call that knows the ground height, it moves the piece onto the
 * ground. It then lays the shell, furniture, one loot chest, front steps and a foundation. The
 * chest flag goes into the saved tag so the chest is placed only once.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BuildingPiece extends FeatureBase {
   /**
    * Set once the chest has been placed; it is kept across place calls and through save and load,
    * so a later call never places a second chest.
    */
   private boolean generatedLoot;
   /**
    * Tag key under which generatedLoot is saved and loaded; it is assigned in the static
    * initializer.
    */
   private static final String generatedKey;

   public BuildingPiece() {
   }

   /**
    * bounds must already be turned to match orientation, as create builds it; depth2 goes to the
    * parent constructor, and a negative value makes place find the ground first.
    */
   public BuildingPiece(RandomizedPiece parent, int depth2, Random random, BlockBounds bounds, Direction2 orientation) {
      super(parent, depth2);
      this.setOrientation(orientation);
      this.boundingBox = bounds;
   }

   public static BuildingPiece create(RandomizedPiece parent, List list, Random random, int i, int j, int k, Direction2 orientation, int depth2) {
      // Offsets 0,0,0 and size 10,6,7, turned by orientation, give the box that every later local
      // coordinate refers to.
      BlockBounds structureboundingbox = BlockBounds.rotated(i, j, k, 0, 0, 0, 10, 6, 7, orientation);
      // Returns null, meaning no piece here, when isFlagged rejects the box or a piece in list
      // already overlaps it.
      return isFlagged(structureboundingbox) && BranchPiece.findIntersecting(list, structureboundingbox) == null ? new BuildingPiece(parent, depth2, random, structureboundingbox, orientation) : null;
   }

   @Override
   protected void saveAdditional(NbtCompound tag) {
      super.saveAdditional(tag);
      tag.putBoolean(generatedKey, this.generatedLoot);
   }

   @Override
   protected void loadAdditional(NbtCompound tag, ChunkInfo chunkinfo) {
      super.loadAdditional(tag, chunkinfo);
      this.generatedLoot = tag.getBoolean(generatedKey);
   }

   @Override
   public boolean place(World world, Random random, BlockBounds bounds) {
      // A negative depth2 means the ground height is unknown. countOpenSpace measures it within
      // bounds. If the result is still negative, the method reports success without placing
      // anything, so the next call tries again.
      if (this.depth2 < 0) {
         this.depth2 = this.countOpenSpace(world, bounds);
         if (this.depth2 < 0) {
            return true;
         }

         // Moves the box so its top sits at depth2 + 5; for example, depth2 64 with maxY 70 gives
         // an offset of 64 - 70 + 5 = -1, so maxY becomes 69. This happens only once, because
         // depth2 is no longer negative afterwards.
         this.boundingBox.offset(0, this.depth2 - this.boundingBox.maxY + 6 - 1, 0);
      }

      BlockState iblockdata = Blocks.FLOOR.defaultState();
      BlockState iblockdata1 = adjustState(Blocks.SEAT.defaultState().with(BlockProperties.FACING, Direction2.NORTH));
      BlockState iblockdata2 = adjustState(Blocks.SEAT.defaultState().with(BlockProperties.FACING, Direction2.WEST));
      BlockState iblockdata3 = adjustState(Blocks.WALL.defaultState());
      BlockState iblockdata4 = adjustState(Blocks.STEP.defaultState().with(BlockProperties.FACING, Direction2.NORTH));
      BlockState iblockdata5 = adjustState(Blocks.POST.defaultState());
      BlockState iblockdata6 = adjustState(Blocks.FENCE.defaultState());

      // Clears the whole interior first so no terrain is left inside; later fills overwrite
      // earlier ones, so the order of these steps matters.
      this.fillBlocksWithStates(world, bounds, 0, 1, 0, 9, 4, 6, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
      this.fillBlocksWithStates(world, bounds, 0, 0, 0, 9, 0, 6, iblockdata, iblockdata, false);
      this.fillBlocksWithStates(world, bounds, 0, 4, 0, 9, 4, 6, iblockdata, iblockdata, false);
      // The roof covers the whole top layer; the next fill hollows out everything but its outer
      // ring.
      this.fillBlocksWithStates(world, bounds, 0, 5, 0, 9, 5, 6, Blocks.ROOF.defaultState(), Blocks.ROOF.defaultState(), false);
      this.fillBlocksWithStates(world, bounds, 1, 5, 1, 8, 5, 5, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
      this.fillBlocksWithStates(world, bounds, 1, 1, 0, 2, 3, 0, iblockdata3, iblockdata3, false);
      this.fillBlocksWithStates(world, bounds, 0, 1, 0, 0, 4, 0, iblockdata5, iblockdata5, false);
      this.fillBlocksWithStates(world, bounds, 3, 1, 0, 3, 4, 0, iblockdata5, iblockdata5, false);
      this.fillBlocksWithStates(world, bounds, 0, 1, 6, 0, 4, 6, iblockdata5, iblockdata5, false);
      this.placeBlock(world, iblockdata3, 3, 3, 1, bounds);
      this.fillBlocksWithStates(world, bounds, 3, 1, 2, 3, 3, 2, iblockdata3, iblockdata3, false);
      this.fillBlocksWithStates(world, bounds, 4, 1, 3, 5, 3, 3, iblockdata3, iblockdata3, false);
      this.fillBlocksWithStates(world, bounds, 0, 1, 1, 0, 3, 5, iblockdata3, iblockdata3, false);
      this.fillBlocksWithStates(world, bounds, 1, 1, 6, 5, 3, 6, iblockdata3, iblockdata3, false);
      this.fillBlocksWithStates(world, bounds, 5, 1, 0, 5, 3, 0, iblockdata6, iblockdata6, false);
      this.fillBlocksWithStates(world, bounds, 9, 1, 0, 9, 3, 0, iblockdata6, iblockdata6, false);
      // Solid block in the back corner; the hearth blocks and the air carved just after them open
      // a fire alcove inside it.
      this.fillBlocksWithStates(world, bounds, 6, 1, 4, 9, 4, 6, iblockdata, iblockdata, false);
      this.placeBlock(world, Blocks.HEARTH.defaultState(), 7, 1, 5, bounds);
      this.placeBlock(world, Blocks.HEARTH.defaultState(), 8, 1, 5, bounds);
      this.placeBlock(world, Blocks.BARS.defaultState(), 9, 2, 5, bounds);
      this.placeBlock(world, Blocks.BARS.defaultState(), 9, 2, 4, bounds);
      this.fillBlocksWithStates(world, bounds, 7, 2, 4, 8, 2, 5, Blocks.AIR.defaultState(), Blocks.AIR.defaultState(), false);
      this.placeBlock(world, iblockdata, 6, 1, 3, bounds);
      this.placeBlock(world, Blocks.OVEN.defaultState(), 6, 2, 3, bounds);
      this.placeBlock(world, Blocks.OVEN.defaultState(), 6, 3, 3, bounds);
      this.placeBlock(world, Blocks.WORKBENCH.defaultState(), 8, 1, 1, bounds);
      this.placeBlock(world, Blocks.WINDOW.defaultState(), 0, 2, 2, bounds);
      this.placeBlock(world, Blocks.WINDOW.defaultState(), 0, 2, 4, bounds);
      this.placeBlock(world, Blocks.WINDOW.defaultState(), 2, 2, 6, bounds);
      this.placeBlock(world, Blocks.WINDOW.defaultState(), 4, 2, 6, bounds);
      this.placeBlock(world, iblockdata6, 2, 1, 4, bounds);
      this.placeBlock(world, Blocks.TABLE_TOP.defaultState(), 2, 2, 4, bounds);
      this.placeBlock(world, iblockdata3, 1, 1, 5, bounds);
      this.placeBlock(world, iblockdata1, 2, 1, 5, bounds);
      this.placeBlock(world, iblockdata2, 1, 1, 4, bounds);
      // The chest is placed only when its spot lies inside the current bounds; the flag is set
      // before placing, so a repeat call, or one after a reload, skips it.
      if (!this.generatedLoot && bounds.isInside(new BlockPos2(this.getWorldX(5, 5), this.getWorldY(1), this.getWorldZ(5, 5)))) {
         this.generatedLoot = true;
         this.placeChest(world, bounds, random, 5, 1, 5, LootTables.BUILDING_CHEST);
      }

      // steps in front of the entrance where there is ground below
      for(int i = 6; i <= 8; ++i) {
         // z = -1 is one block outside the front wall; a step goes only where that spot is air and
         // the block below is not, so steps never float.
         if (this.getBlockAt(world, i, 0, -1, bounds).getMaterial() == Material.AIR && this.getBlockAt(world, i, -1, -1, bounds).getMaterial() != Material.AIR) {
            this.placeBlock(world, iblockdata4, i, 0, -1, bounds);
            // Checked after the step is placed; only the block under the step changes, and only
            // when it is a path block.
            if (this.getBlockAt(world, i, -1, -1, bounds).getBlock() == Blocks.PATH) {
               this.placeBlock(world, Blocks.GROUND.defaultState(), i, -1, -1, bounds);
            }
         }
      }

      // Covers each of the 10×7 columns: clearing starts at local height 6, above the roof, and
      // filling starts at -1, under the floor, so the building never hangs over a gap.
      for(int z = 0; z < 7; ++z) {
         for(int k = 0; k < 10; ++k) {
            this.clearUpwards(world, k, 6, z, bounds);
            this.fillDownwards(world, iblockdata, k, -1, z, bounds);
         }
      }

      this.placeBlocks(world, bounds, 7, 1, 1, 1);
      return true;
   }

   static {
      // XOR-decodes the string constant
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      boolean decodeFirst = length <= 1;
      while (decodeFirst || index < length) {
         decodeFirst = false;
         int key;
         switch (index % 7) {
            case 0:
               key = 63;
               break;
            case 1:
               key = 60;
               break;
            case 2:
               key = 59;
               break;
            case 3:
               key = 66;
               break;
            case 4:
               key = 42;
               break;
            case 5:
               key = 64;
               break;
            default:
               key = 65;
         }

         // Each character is combined with a key picked by its position modulo 7 and the fixed
         // value 89.
         chars[index] = (char)(chars[index] ^ (89 ^ key));
         ++index;
      }

      // Interned so that the key is the canonical String instance.
      generatedKey = (new String(chars)).intern();
   }

   @Override
   protected int mapVariant(int index, int current) {
      // Always 3, whatever index and current value are passed in.
      return 3;
   }
}
