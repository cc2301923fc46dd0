/*
 * Resolves a color from the biome at the position. Swamps use ColorUtil's provider when it is set,
 * and every other case uses the biome's grass color.
 */
package unnamed;

final class SurfaceHeightProvider implements Selectable {
   @Override
   public int resolve(BlockState state, ItemInventory inventory, BlockPos2 pos) {
      Biome biome = ColorUtil.getBiomeAt(inventory, pos);

      // Swamps use the dedicated provider when one is set
      if (ColorUtil.colorProvider != null && biome == Biomes.SWAMP) {
         return ColorUtil.colorProvider.getColor(biome, pos);
      }

      return biome.getGrassColorAt(pos);
   }

   @Override
   public boolean isEnabled() {
      return false;
   }
}
