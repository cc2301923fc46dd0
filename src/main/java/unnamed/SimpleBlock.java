/*
 * Declares a tinted-glass-behaviour block in the building blocks tab with a fixed map colour.
 */
package unnamed;

import java.util.Random;

public class SimpleBlock extends Block {
   public SimpleBlock() {
      super(BlockBehavior.GLASS_TINTED);
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public Item getPlantedItem(BlockState state, Random random, int fortune) {
      // Always yields the obsidian item, ignoring state, random and fortune.
      return Item.fromBlock(Blocks.OBSIDIAN);
   }

   @Override
   public ColorPalette getMapColor(BlockState state, ItemInventory world, BlockPos2 pos) {
      return ColorPalette.COLOR_29;
   }
}
