/*
 * Defines a block whose state holds one PatternStyle property, VARIANT, and keeps placement,
 * stored metadata and drops in step with it. Placement, metadata decoding and rotation each start
 * from a state and set VARIANT. Drops and the creative list fold the two sideways line variants
 * onto LINES_Y. Rotation and placement choose their cases through switch tables in
 * PatternOrdinalMap, which are indexed by enum ordinals.
 */
package net.sylafen.blocks;

import unnamed.ItemStack;
import unnamed.World;
import unnamed.BlockBehavior;
import unnamed.BlockState;
import unnamed.ColorPalette;
import unnamed.Rotation;
import unnamed.ItemInventory;
import unnamed.Item;
import unnamed.Direction2;
import unnamed.BlockPos2;
import unnamed.CreativeTabs;
import unnamed.NameLookup;
import unnamed.Entity;
import unnamed.BlockStateContainer;
import unnamed.FilledList;
import unnamed.Block;

public class PatternBlock3 extends Block {
   public static final unnamed.NamedEnumLookup VARIANT;

   static {
      // decode the XOR-encoded literal, key picked by the character position modulo 7
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 70;
               break;
            case 1:
               key = 37;
               break;
            case 2:
               key = 12;
               break;
            case 3:
               key = 20;
               break;
            case 4:
               key = 52;
               break;
            case 5:
               key = 75;
               break;
            default:
               key = 34;
               break;
         }

         chars[index] = (char) (chars[index] ^ (85 ^ key));
         index++;
      } while (index < chars.length);

      // VARIANT is built from the decoded text and the PatternStyle class, and createBlockState
      // later registers it as the block's only property.
      VARIANT = unnamed.NamedEnumLookup.createAll(new String(chars).intern(), PatternStyle.class);
   }

   public PatternBlock3() {
      super(BlockBehavior.GLASS_TINTED);
      this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, PatternStyle.ORNATE));
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public BlockState getStateForPlacement(World world, BlockPos2 pos, Direction2 facing, float hitX, float hitY, float hitZ, int meta, Entity placer) {
      // the Y line variant is turned to follow the axis of the clicked face
      if (meta == PatternStyle.LINES_Y.getMeta()) {
         // The case number comes from the table indexed by the ordinal of the face's axis: 1 gives
         // LINES_Z, 2 gives LINES_X and 3 gives LINES_Y. Any other number falls through to the
         // plain meta lookup below.
         switch (PatternOrdinalMap.modeOrdinalMap[facing.getAxis().ordinal()]) {
            case 1:
               return this.getDefaultState().withProperty(VARIANT, PatternStyle.LINES_Z);
            case 2:
               return this.getDefaultState().withProperty(VARIANT, PatternStyle.LINES_X);
            case 3:
               return this.getDefaultState().withProperty(VARIANT, PatternStyle.LINES_Y);
         }
      }

      // Any other meta, and LINES_Y when no case matched, becomes whatever variant
      // PatternStyle.byMeta returns for it.
      return this.getDefaultState().withProperty(VARIANT, PatternStyle.byMeta(meta));
   }

   @Override
   public int damageDropped(BlockState state) {
      PatternStyle variant = (PatternStyle) state.getValue(VARIANT);
      // X and Z line variants count as the Y variant
      return variant != PatternStyle.LINES_X && variant != PatternStyle.LINES_Z ? variant.getMeta() : PatternStyle.LINES_Y.getMeta();
   }

   @Override
   protected ItemStack getSilkTouchDrop(BlockState state) {
      PatternStyle variant = (PatternStyle) state.getValue(VARIANT);
      // Silk touch follows the same rule: sideways lines yield one item of this block with LINES_Y
      // meta, and all other variants use the inherited drop.
      return variant != PatternStyle.LINES_X && variant != PatternStyle.LINES_Z ? super.getSilkTouchDrop(state) : new ItemStack(Item.getItemFromBlock(this), 1, PatternStyle.LINES_Y.getMeta());
   }

   @Override
   public void getSubBlocks(CreativeTabs creativeTab, FilledList list) {
      // Nine stacks are listed. LINES_X and LINES_Z are left out; placement produces them from the
      // LINES_Y item.
      list.add(new ItemStack(this, 1, PatternStyle.ORNATE.getMeta()));
      list.add(new ItemStack(this, 1, PatternStyle.PANEL.getMeta()));
      list.add(new ItemStack(this, 1, PatternStyle.PRISM.getMeta()));
      list.add(new ItemStack(this, 1, PatternStyle.ROAD.getMeta()));
      list.add(new ItemStack(this, 1, PatternStyle.TILES_LARGE.getMeta()));
      list.add(new ItemStack(this, 1, PatternStyle.TILES_MEDIUM.getMeta()));
      list.add(new ItemStack(this, 1, PatternStyle.TILES_SMALL.getMeta()));
      list.add(new ItemStack(this, 1, PatternStyle.TWISTED.getMeta()));
      list.add(new ItemStack(this, 1, PatternStyle.LINES_Y.getMeta()));
   }

   @Override
   public ColorPalette getMapColor(BlockState state, ItemInventory inventory, BlockPos2 pos) {
      // Every state and position maps to the same color.
      return ColorPalette.COLOR_14;
   }

   @Override
   public BlockState getStateFromMeta(int meta) {
      // This is the inverse of getMetaFromState. Unlike the drops, the sideways variants keep
      // their own meta here, so a stored block keeps its orientation.
      return this.getDefaultState().withProperty(VARIANT, PatternStyle.byMeta(meta));
   }

   @Override
   public int getMetaFromState(BlockState state) {
      return ((PatternStyle) state.getValue(VARIANT)).getMeta();
   }

   @Override
   public BlockState withRotation(BlockState state, Rotation rotation) {
      // quarter turns swap the X and Z line variants
      switch (PatternOrdinalMap.shapeOrdinalMap[rotation.ordinal()]) {
         case 1:
         case 2:
            // Only rotations mapped to 1 or 2 reach this swap. Inside it, a variant mapped to 1
            // becomes LINES_Z and one mapped to 2 becomes LINES_X. Every other variant, like every
            // other rotation, comes back unchanged.
            switch (PatternOrdinalMap.lineOrdinalMap[((PatternStyle) state.getValue(VARIANT)).ordinal()]) {
               case 1:
                  return state.withProperty(VARIANT, PatternStyle.LINES_Z);
               case 2:
                  return state.withProperty(VARIANT, PatternStyle.LINES_X);
               default:
                  return state;
            }
         default:
            return state;
      }
   }

   @Override
   protected BlockStateContainer createBlockState() {
      // Because VARIANT is the only property, the meta conversion pair above covers the whole
      // state.
      return new BlockStateContainer(this, new NameLookup[]{VARIANT});
   }
}
