/*
 * Builds the structure components for one chunk from its biome, then computes their combined
 * bounding box. With Flags enabled the biome picks a stronghold, village, temple or mineshaft, and
 * other biomes get nothing.
 */
package unnamed;

import java.util.Random;

public class StructureStart extends ChunkFeature {
   public StructureStart() {
   }

   public StructureStart(World world, Random random, int chunkX, int chunkZ) {
      // Samples the biome at the chunk's centre column: chunk (2,3) is checked at block x=40,
      // z=56, y=0.
      this(world, random, chunkX, chunkZ, world.getBiome(new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8)));
   }

   public StructureStart(World world, Random random, int chunkX, int chunkZ, Biome biome) {
      super(chunkX, chunkZ);
      boolean enabled = Flags.isEnabled();
      if (!enabled) {
         // Without the flag only the first biome is checked, and it gets a mineshaft
         if (biome == Biomes.VILLAGE) {
            Mineshaft mineshaft = new Mineshaft(random, chunkX * 16, chunkZ * 16);
            this.components.add(mineshaft);
         }
      } else if (biome == Biomes.STRONGHOLD) {
         // Each piece is placed at the chunk's minimum block corner, e.g. chunk (2,3) gives
         // (32,48).
         Stronghold stronghold = new Stronghold(random, chunkX * 16, chunkZ * 16);
         this.components.add(stronghold);
      } else if (biome == Biomes.VILLAGE || biome == Biomes.VILLAGE_ALT) {
         Village village = new Village(random, chunkX * 16, chunkZ * 16);
         this.components.add(village);
      } else if (biome == Biomes.TEMPLE || biome == Biomes.TEMPLE_ALT) {
         Temple temple = new Temple(random, chunkX * 16, chunkZ * 16);
         this.components.add(temple);
      } else if (biome == Biomes.MINESHAFT || biome == Biomes.MINESHAFT_ALT) {
         Mineshaft mineshaft = new Mineshaft(random, chunkX * 16, chunkZ * 16);
         this.components.add(mineshaft);
      }

      // Runs even when no branch matched, leaving the component list empty.
      this.calculateBoundingBox();
   }
}
