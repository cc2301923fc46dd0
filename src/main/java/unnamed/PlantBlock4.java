/*
 * Declares a block, listed in the building blocks tab, that is not a full cube, renders with
 * cutout transparency, gives no experience and allows silk harvesting.
 */
package unnamed;

import java.util.Random;

public class PlantBlock4 extends AbstractBlock {
   public PlantBlock4(BlockBehavior material, boolean variation) {
      super(material, variation);
      this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
   }

   @Override
   public int getExpDrop(Random random) {
      // Zero whatever the random source returns.
      return 0;
   }

   @Override
   public BlockRenderLayer getRenderType() {
      return BlockRenderLayer.CUTOUT;
   }

   @Override
   public boolean isFullCube(BlockState state) {
      return false;
   }

   @Override
   protected boolean canSilkHarvest() {
      return true;
   }
}
