/*
 * Tunes and decorates a forest-style biome according to a SurfaceBuilderType variant fixed at
 * construction. The constructor sets per-chunk counts and spawn entries. buildSurface runs
 * decorate for the roofed variant, then generatePlants, then the parent's surface pass. decorate
 * asks pickRandomCarver for the feature to place at each of its grid points. The static generators
 * are built once and handed out shared, while pickTreeType and getGrassColorAt adjust flower
 * choice and grass tint for the FLOWER and ROOFED variants.
 */
package unnamed;

import java.util.Random;

public class BiomeGenerator extends Biome {

   protected static final TreeGenerator2 TREE_WITH_LOGS;
   protected static final TreeGenerator2 TREE_PLAIN;
   protected static final CanopyTreeGenerator defaultFeature;
   private final SurfaceBuilderType biomeType;


   public BiomeGenerator(SurfaceBuilderType type, StyleBuilder builder) {
      super(builder);
      boolean flag = ControlFlags.skipChecks();
      this.biomeType = type;
      // These are defaults that the usual path below overrides, leaving FLOWER with 6 trees, 100
      // flowers and 1 grass per chunk and ROOFED with -999 trees.
      this.surfaceBuilder.treesPerChunk = 10;
      this.surfaceBuilder.grassPerChunk = 2;
      if(!flag) {
         if(this.biomeType == SurfaceBuilderType.FLOWER) {
            this.surfaceBuilder.treesPerChunk = 6;
            this.surfaceBuilder.flowersPerChunk = 100;
            this.surfaceBuilder.grassPerChunk = 1;
            this.creatureSpawns.add(new ClassEntry(HeightMapSpec.class, 4, 2, 3));
         }

         if(this.biomeType == SurfaceBuilderType.NORMAL) {
            this.creatureSpawns.add(new ClassEntry(ForestAnimal.class, 5, 4, 4));
         }

         if(this.biomeType == SurfaceBuilderType.ROOFED) {
            this.surfaceBuilder.treesPerChunk = -999;
         }
      } else if(this.biomeType == SurfaceBuilderType.FLOWER) {
         this.surfaceBuilder.treesPerChunk = -999;
      }
   }

   @Override
   public Feature2 pickRandomCarver(Random random) {
      boolean flag = ControlFlags.skipChecks();
      if(flag) {
         if(this.biomeType == SurfaceBuilderType.ROOFED) {
            return TREE_PLAIN;
         }

         return random.nextInt(5) == 0?CANYON_CARVER:CAVE_CARVER;
      }

      // On the usual path ROOFED gets the canopy generator 2 times in 3. Otherwise non-birch
      // variants take a carver 4 times in 5, a canyon carver in 1 of 10 of those, and the rest get
      // TREE_PLAIN. So ROOFED splits 2/3 canopy, 4/15 carvers and 1/15 plain, and BIRCH always
      // gets TREE_PLAIN.
      if(this.biomeType == SurfaceBuilderType.ROOFED && random.nextInt(3) > 0) {
         return defaultFeature;
      } else if(this.biomeType != SurfaceBuilderType.BIRCH && random.nextInt(5) != 0) {
         return random.nextInt(10) == 0?CANYON_CARVER:CAVE_CARVER;
      } else {
         return TREE_PLAIN;
      }
   }

   @Override
   public Category pickTreeType(Random random, BlockPos2 pos) {
      boolean flag = ControlFlags.isSecondarySet();
      if(flag) {
         if(this.biomeType == SurfaceBuilderType.FLOWER) {
            double noise = SECONDARY_NOISE.sample((double)pos.getX() / 48.0D, (double)pos.getZ() / 48.0D);
            // Mapping the noise through (1 + noise) / 2 and clamping it below 1 keeps the index
            // under values().length; a scaled value of 0.5 picks the middle category and 0.9999
            // picks the last.
            double scaled = MathUtil2.clampDouble((1.0D + noise) / 2.0D, 0.0D, 0.9999D);
            Category category = Category.values()[(int)(scaled * (double)Category.values().length)];
            if(category == Category.BLUE_ORCHID) {
               return Category.POPPY;
            }

            return category;
         }
      }

      return super.pickTreeType(random, pos);
   }

   @Override
   public void buildSurface(World world, Random random, BlockPos2 pos) {
      boolean flag = ControlFlags.skipChecks();
      if(flag) {
         while(true) {
            this.decorate(world, random, pos);
            random.nextInt(5);
         }
      }

      if(this.biomeType == SurfaceBuilderType.ROOFED) {
         this.decorate(world, random, pos);
      }

      // The count spans -3 to 1, or -1 to 3 with the FLOWER bonus, and a zero or negative count
      // places nothing; a roll of 4 in a flower biome gives a count of 3.
      int plantCount = random.nextInt(5) - 3;
      if(this.biomeType == SurfaceBuilderType.FLOWER) {
         plantCount += 2;
      }

      this.generatePlants(world, random, pos, plantCount);
      super.buildSurface(world, random, pos);
   }

   protected void decorate(World world, Random random, BlockPos2 pos) {
      boolean flag = ControlFlags.skipChecks();
      int column = 0;
      if(!flag) {
         while(column < 4) {
            int row = 0;
            while(row < 4) {
               // Cells are 4 blocks apart, and the +1, +8 and 0 to 2 jitter put column 0 at 9 to
               // 11 and column 3 at 21 to 23, so all 16 points lie 9 to 23 blocks from pos on each
               // axis.
               int offsetX = column * 4 + 1 + 8 + random.nextInt(3);
               int offsetZ = row * 4 + 1 + 8 + random.nextInt(3);
               BlockPos2 target = world.getHeight(pos.offset(offsetX, 0, offsetZ));
               int roll = random.nextInt(20);
               if(roll == 0) {
                  FeaturePlacer placer = new FeaturePlacer();
                  placer.generate(world, random, target);
               } else {
                  Feature2 tree = this.pickRandomCarver(random);
                  // pickRandomCarver hands out shared static instances, so onReset runs before
                  // each generate, and postGenerate follows only when generate returns true.
                  tree.onReset();
                  if(tree.generate(world, random, target)) {
                     tree.postGenerate(world, random, target);
                  }
               }

               ++row;
            }

            ++column;
         }
      } else {
         int roll;
         do {
            int row = 0;
            int offsetX = column * 4 + 1 + 8 + random.nextInt(3);
            int offsetZ = row * 4 + 1 + 8 + random.nextInt(3);
            world.getHeight(pos.offset(offsetX, 0, offsetZ));
            roll = random.nextInt(20);
         } while(roll < 4);
      }

   }

   protected void generatePlants(World world, Random random, BlockPos2 pos, int count) {
      boolean flag = ControlFlags.isSecondarySet();
      int attempt = 0;
      if(flag) {
         while(attempt < count) {
            int plantType = random.nextInt(3);
            if(plantType == 0) {
               // CONFIG_NONE is shared, so its block state is set to the chosen plant before the
               // tries below use it.
               CONFIG_NONE.setBlockState(BlockStateProvider.LILAC);
            } else if(plantType == 1) {
               CONFIG_NONE.setBlockState(BlockStateProvider.ROSE_BUSH);
            } else if(plantType == 2) {
               CONFIG_NONE.setBlockState(BlockStateProvider.PEONY);
            }

            int tries = 0;
            while(tries < 5) {
               int offsetX = random.nextInt(16) + 8;
               int offsetZ = random.nextInt(16) + 8;
               // The bound is the column height plus 32, so a height of 64 draws y from 0 to 95.
               int y = random.nextInt(world.getHeight(pos.offset(offsetX, 0, offsetZ)).getY() + 32);
               // stop after the first successful placement
               if(CONFIG_NONE.generate(world, random, new BlockPos2(pos.getX() + offsetX, y, pos.getZ() + offsetZ))) {
                  break;
               }

               ++tries;
            }

            ++attempt;
         }
      } else if(attempt < count) {
         int plantType = random.nextInt(3);
         if(plantType == 1) {
            CONFIG_NONE.setBlockState(BlockStateProvider.PEONY);
         }

         int offsetX = random.nextInt(16) + 8;
         int offsetZ = random.nextInt(16) + 8;
         random.nextInt(world.getHeight(pos.offset(offsetX, 0, offsetZ)).getY() + 32);
      }

   }

   @Override
   public Class getBiomeClass() {
      return BiomeGenerator.class;
   }

   @Override
   public int getGrassColorAt(BlockPos2 pos) {
      boolean flag = ControlFlags.isSecondarySet();
      // Masking with 16711422 clears the lowest bit of each 8-bit channel, so when the fixed
      // colour is added a channel's carry lands in the cleared bit of the channel above, and the
      // right shift moves it back, halving each channel's sum.
      int color = super.getGrassColorAt(pos);
      // the roofed variant blends its colour halfway toward a fixed dark green
      return this.biomeType == SurfaceBuilderType.ROOFED?(color & 16711422) + 2634762 >> 1:color;
   }

   static {
      // These are created once at class load and shared by every biome that returns them,
      // RandomBiomeVariant included.
      TREE_WITH_LOGS = new TreeGenerator2(false, true);
      TREE_PLAIN = new TreeGenerator2(false, false);
      defaultFeature = new CanopyTreeGenerator(false);
   }
}
