/*
 * Picks a tint colour for a block from its CELL property: fixed foliage colours for particular
 * cells, otherwise the biome colour or a birch fallback.
 */
package unnamed;

import javax.annotation.Nullable;

final class ResultResolver implements ColorProvider {
   @Override
   public int evaluate(BlockState state, @Nullable ItemInventory access, @Nullable BlockPos2 pos, int tintIndex) {
      boolean active = Flags.isActive();
      Cell cell = (Cell) state.getValue(BlockPropertyEnum.CELL);
      Cell compared = Cell.PRIMARY;
      if(!active) {
         if(cell == compared) {
            return FoliageColorMap.getDefaultFoliage();
         }

         compared = Cell.SECONDARY;
      }

      if(cell == compared) {
         return FoliageColorMap.getPineFoliage();
      }

      // A biome lookup needs both access and pos; without a world position the birch colour is
      // used.
      if(access != null && pos != null) {
         int color = BiomeColors.getBiomeColor(access, pos);
         if(active) {
            return color;
         }

         return color;
      }

      return FoliageColorMap.getBirchFoliage();
   }
}
