/*
 * Biome color getter that answers with the biome's grass color at the position.
 */
package unnamed;

final class BlockStateLookup implements BiomeColorGetter {

   @Override
   public int getColor(Biome biome, BlockPos2 pos) {
      return biome.getGrassColorAt(pos);
   }
}
