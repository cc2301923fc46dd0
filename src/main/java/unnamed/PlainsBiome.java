/*
 * A biome with fixed decoration counts, no carver, a grass colour driven by noise and a fixed
 * wetland tree category. generateBlocks checks surface noise for each column and may change the
 * top stopping block, but only at height 62. Every column is then passed to replaceSurfaceBlocks.
 * buildSurface adds a coloured patch on a rare roll after the base decoration.
 */
package unnamed;

import java.util.Random;

public class PlainsBiome extends Biome {
   /**
    * Water-lily state placed one block above a replaced top block when the noise falls between 0
    * and 0.12.
    */
   protected static final BlockState baseState = Blocks.waterLily.defaultState();

   protected PlainsBiome(StyleBuilder style) {
      super(style);
      this.surfaceBuilder.treesPerChunk = 2;
      this.surfaceBuilder.flowersPerChunk = 1;
      this.surfaceBuilder.deadBushPerChunk = 1;
      this.surfaceBuilder.mushroomsPerChunk = 8;
      this.surfaceBuilder.reedsPerChunk = 10;
      this.surfaceBuilder.clayPerChunk = 1;
      this.surfaceBuilder.waterLilyPerChunk = 4;
      this.surfaceBuilder.sandPatchesPerChunk = 0;
      this.surfaceBuilder.gravelPatchesPerChunk = 0;
      this.surfaceBuilder.grassPerChunk = 5;
      this.monsterSpawns.add(new ClassEntry(Slime.class, 1, 1, 1));
   }

   @Override
   public Feature2 pickRandomCarver(Random random) {
      return NO_CARVER;
   }

   @Override
   public int getGrassColorAt(BlockPos2 pos) {
      // Scaling block coordinates by 0.0225 makes the colour change over tens of blocks; noise
      // below -0.1 picks the first colour, and anything else picks the value also used for
      // foliage.
      double noise = SECONDARY_NOISE.sample((double)pos.getX() * 0.0225D, (double)pos.getZ() * 0.0225D);
      return noise < -0.1D?5011004:6975545;
   }

   @Override
   public int getFoliageColorAt(BlockPos2 pos) {
      return 6975545;
   }

   @Override
   public Category pickTreeType(Random random, BlockPos2 pos) {
      return Category.WETLAND;
   }

   @Override
   public void generateBlocks(World world, Random random, BlockStorage primer, int x, int z, double noiseValue) {
      // This uses a finer scale than the grass colour, 0.25 per block, so patches here are much
      // smaller.
      double noise = SECONDARY_NOISE.sample((double)x * 0.25D, (double)z * 0.25D);
      if(noise > 0.0D) {
         // Masking with 15 gives the position inside the chunk, 0 to 15, and also works for
         // negative coordinates; for example, x = -1 becomes 15.
         int localX = x & 15;
         int localZ = z & 15;

         // only the topmost non-empty block is examined
         for(int y = 255; y >= 0; --y) {
            // The scan runs down from 255 and stops at the first state whose behaviour isn't
            // OPAQUE_SIMPLE. The primer is indexed as z, y, x, and setBlockState below must keep
            // that same order.
            if(primer.getBlockState(localZ, y, localX).getBehavior() != BlockBehavior.OPAQUE_SIMPLE) {
               // Only a stop at exactly y 62 on a non-water block is changed; other heights break
               // out of the loop with nothing written.
               if(y == 62 && primer.getBlockState(localZ, y, localX).getBlock() != Blocks.water) {
                  primer.setBlockState(localZ, y, localX, stoneUnderState);
                  if(noise < 0.12D) {
                     primer.setBlockState(localZ, y + 1, localX, baseState);
                  }
               }

               break;
            }
         }
      }

      // This runs for every column, whatever the noise value.
      this.replaceSurfaceBlocks(world, random, primer, x, z, noiseValue);
   }

   @Override
   public void buildSurface(World world, Random random, BlockPos2 pos) {
      super.buildSurface(world, random, pos);
      // There is a 1 in 64 chance per call.
      int roll = random.nextInt(64);
      if(roll == 0) {
         (new ColoredPatchFeature()).place(world, random, pos);
      }

   }
}
