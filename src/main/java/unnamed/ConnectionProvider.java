/*
 * Supplies a color for a block position, taking it from the shared ColorUtil.colorProvider when
 * one is set and falling back to the default foliage color otherwise.
 */
package unnamed;

final class ConnectionProvider implements Selectable {
   @Override
   public int resolve(BlockState state, ItemInventory inventory, BlockPos2 pos) {
      boolean alternate = Flags.isAlternate();
      if(ColorUtil.colorProvider == null) {
         return FoliageColorMap.getDefaultColor();
      }

      return ColorUtil.colorProvider.getColor(inventory, pos);
   }

   /**
    * Returns true only while no shared provider is installed, which is the same case where resolve
    * returns the default color.
    */
   @Override
   public boolean isEnabled() {
      return ColorUtil.colorProvider == null;
   }
}
