/*
 * Builds a structure piece that stores its biome source, component list and index. It then sets a
 * biome type code from the biome at its x/z, applies that code, and sets flag with a one-in-fifty
 * roll.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class RandomizedPiece extends LargeRoomPiece {
   public BiomeSource world;
   public int index;
   public TimedEntry2 chunkPos;
   public List components;
   public List pendingPieces = Lists.newArrayList();
   public List doorways = Lists.newArrayList();

   public RandomizedPiece() {
   }

   public RandomizedPiece(BiomeSource source, int type, Random random, int x, int z, List components, int index) {
      super(null, 0, random, x, z);
      boolean active = Flags.primaryFlag();
      this.world = source;
      this.components = components;
      int activeFlag = active?1:0;
      this.index = index;
      Biome biome = source.biomeAt(new BlockPos2(x, 0, z), Biomes.DEFAULT);

      // with the flag cleared this loop never ends
      if(activeFlag == 0) {
         if(biome instanceof FeatureDecorator) {
            this.biomeType = 3;
         }

         while(true) {
            this.applyBiomeType(this.biomeType);
            this.biomeType = random.nextInt(50);
         }
      }

      // The first matching type wins; if none matches, biomeType keeps its existing value before
      // being applied.
      if(biome instanceof ForestBiome) {
         this.biomeType = 1;
      } else if(biome instanceof FeatureDecorator) {
         this.biomeType = 2;
      } else if(biome instanceof DecoratedBiome) {
         this.biomeType = 3;
      }

      this.applyBiomeType(this.biomeType);

      int roll = random.nextInt(50);
      // Only a roll of 0 out of 50 gives 1, so flag is true with probability 1/50.
      roll = roll == 0?1:0;

      this.flag = roll != 0;
   }
}
