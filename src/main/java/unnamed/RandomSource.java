/*
 * Builds a fixed chain of generator stages and gives each position a repeatable pseudo-random
 * draw. buildChain creates each stage with a numeric salt and passes in the stage before it,
 * splits the chain into two branches, joins them again, and then seeds the two ends with the world
 * seed. Every stage uses one 64-bit mixing step: the constructor turns its salt into increment,
 * advance folds in the seed, and mixIn folds in a position into hash. Calls must go advance, then
 * mixIn, then nextBounded.
 */
package unnamed;

public abstract class RandomSource {

   public static RandomSource[] buildChain(long seed, ChatVisibility dimension, RenderSettings settings) {
      RandomSource inc = new NoiseGrid(1L);
      inc = new OffsetStage(2000L, inc);
      inc = new ZoomLayer2(1L, inc);
      inc = new IndexedStage(2001L, inc);
      inc = new ZoomLayer2(2L, inc);
      inc = new ZoomLayer2(50L, inc);
      inc = new ZoomLayer2(70L, inc);
      inc = new ZoomLayerSmooth(2L, inc);
      inc = new CellGridFilter(2L, inc);
      inc = new ZoomLayer2(3L, inc);
      inc = new FuzzyZoomLayer(2L, inc, Variant.FIRST);
      inc = new FuzzyZoomLayer(2L, inc, Variant.SECOND);
      inc = new FuzzyZoomLayer(3L, inc, Variant.THIRD);
      inc = new IndexedStage(2002L, inc);
      inc = new IndexedStage(2003L, inc);
      inc = new ZoomLayer2(4L, inc);
      inc = new SmoothLayer(5L, inc);
      inc = new IslandAddLayer(4L, inc);
      inc = IndexedStage.repeated(1000L, inc, 0);
      int zoomCount = 4;
      int sideZoomCount = 4;
      if(settings != null) {
         zoomCount = settings.zoomCount;
         sideZoomCount = settings.sideZoomCount;
      }

      // This check comes after the settings override, so LARGE_SCALE always uses six zoom steps,
      // whatever the settings say.
      if(dimension == ChatVisibility.LARGE_SCALE) {
         zoomCount = 6;
      }

      // Both branches start from the same inc stage. amp and ocean then grow separately, and
      // GridCombiner merges part of amp back into ocean.
      RandomSource amp = inc;
      amp = IndexedStage.repeated(1000L, amp, 0);
      amp = new SeededLayer(100L, amp);
      RandomSource ocean = inc;
      ocean = new BiomeLayer(200L, ocean, dimension, settings);
      ocean = IndexedStage.repeated(1000L, ocean, 2);
      ocean = new NeighbourBlendLayer(1000L, ocean);
      RandomSource mixed = amp;
      mixed = IndexedStage.repeated(1000L, mixed, 2);
      ocean = new GridCombiner(1000L, ocean, mixed);
      amp = IndexedStage.repeated(1000L, amp, 2);
      amp = IndexedStage.repeated(1000L, amp, sideZoomCount);
      amp = new EdgeDetectLayer(1L, amp);
      amp = new EdgeGridFilter(1000L, amp);
      RandomSource zoomLayer = new ZoomLayer(1001L, ocean);

      // With zoomCount 4 this adds IndexedStage 1000, ZoomLayer2, IndexedStage 1001, GuardStage,
      // IndexedStage 1002 and IndexedStage 1003. When zoomCount is 1, GuardStage is added at step
      // 0 instead. When zoomCount is 0, no stages are added here.
      for(int step = 0; step < zoomCount; ++step) {
         zoomLayer = new IndexedStage(1000 + step, zoomLayer);
         if(step == 0) {
            zoomLayer = new ZoomLayer2(3L, zoomLayer);
         }

         if(step == 1 || zoomCount == 1) {
            zoomLayer = new GuardStage(1000L, zoomLayer);
         }
      }

      zoomLayer = new EdgeGridFilter(1000L, zoomLayer);
      zoomLayer = new BlendFilter(100L, zoomLayer, amp);
      // hexCoord is the same object as zoomLayer, so the third array entry is seeded by the
      // advance call on zoomLayer.
      RandomSource hexCoord = zoomLayer;
      RandomSource result1 = new InterpolatingSampler(10L, zoomLayer);
      zoomLayer.advance(seed);
      result1.advance(seed);
      return new RandomSource[]{zoomLayer, result1, hexCoord};
   }

   private long state;
   protected RandomSource next;
   protected long increment;
   private long hash;

   public RandomSource(long base) {
      this.increment = base;
      // Each of the three rounds sets x to x*(x*6364136223846793005 + 1442695040888963407) + base.
      // Long overflow wraps modulo 2^64, so the result depends only on base.
      this.increment *= this.increment * 6364136223846793005L + 1442695040888963407L;
      this.increment += base;
      this.increment *= this.increment * 6364136223846793005L + 1442695040888963407L;
      this.increment += base;
      this.increment *= this.increment * 6364136223846793005L + 1442695040888963407L;
      this.increment += base;
   }

   // Seeds this source and, first, the one it wraps.
   public void advance(long seed) {
      this.state = seed;
      if(this.next != null) {
         this.next.advance(seed);
      }

      this.state *= this.state * 6364136223846793005L + 1442695040888963407L;
      this.state += this.increment;
      this.state *= this.state * 6364136223846793005L + 1442695040888963407L;
      this.state += this.increment;
      this.state *= this.state * 6364136223846793005L + 1442695040888963407L;
      this.state += this.increment;
   }

   /**
    * hash is built from state, which advance sets. x and z are each added twice, so the same seed
    * and position always give the same draws.
    */
   public void mixIn(long x, long z) {
      this.hash = this.state;
      this.hash *= this.hash * 6364136223846793005L + 1442695040888963407L;
      this.hash += x;
      this.hash *= this.hash * 6364136223846793005L + 1442695040888963407L;
      this.hash += z;
      this.hash *= this.hash * 6364136223846793005L + 1442695040888963407L;
      this.hash += x;
      this.hash *= this.hash * 6364136223846793005L + 1442695040888963407L;
      this.hash += z;
   }

   /**
    * limit must be positive, because a limit of zero makes the long remainder throw.
    */
   protected int nextBounded(int limit) {
      int value = (int)((this.hash >> 24) % limit);
      // Java's % keeps the sign of the dividend, so this maps the value into 0..limit-1. For
      // example, if hash>>24 is -7 and limit is 4, then -7 % 4 is -3, and adding 4 gives 1.
      if(value < 0) {
         value += limit;
      }

      // Mixing hash again with state means repeated calls at the same position return different
      // values.
      this.hash *= this.hash * 6364136223846793005L + 1442695040888963407L;
      this.hash += this.state;
      return value;
   }

   public abstract int[] nextQuad(int x, int z, int width, int depth);

   protected static boolean sameTag(int idA, int idB) {
      if(idA == idB) {
         return true;
      }

      Biome biomeA = Biome.getBiomeOrNull(idA);
      Biome biomeB = Biome.getBiomeOrNull(idB);
      // Two equal ids were already accepted above, so an unknown id matches only itself.
      if(biomeA == null || biomeB == null) {
         return false;
      }

      // These two only ever match each other.
      if(biomeA == Biomes.LINKED_FIRST || biomeA == Biomes.LINKED_SECOND) {
         return biomeB == Biomes.LINKED_FIRST || biomeB == Biomes.LINKED_SECOND;
      }

      // Otherwise two ids match if they are the same biome or share a biome class.
      return biomeA == biomeB || biomeA.getBiomeClass() == biomeB.getBiomeClass();
   }

   protected static boolean isReserved(int id) {
      Biome biome = Biome.getBiomeOrNull(id);
      return biome == Biomes.RESERVED_FIRST || biome == Biomes.RESERVED_SECOND || biome == Biomes.RESERVED_THIRD;
   }

   /**
    * values must not be empty, since its length becomes the limit for nextBounded.
    */
   protected int pickElement(int[] values) {
      return values[this.nextBounded(values.length)];
   }

   // Returns the value shared by most of the four, otherwise a random one of them.
   protected int median(int a, int b, int c, int d) {
      if(b == c && c == d) {
         return b;
      } else if(a == b && a == c) {
         return a;
      } else if(a == b && a == d) {
         return a;
      } else if(a == c && a == d) {
         return a;
      } else if(a == b && c != d) {
         return a;
      } else if(a == c && b != d) {
         return a;
      } else if(a == d && b != c) {
         return a;
      } else if(b == c && a != d) {
         return b;
      } else if(b == d && a != c) {
         return b;
      } else if(c == d && a != b) {
         return c;
      } else {
         // Two different pairs, such as 1,1,2,2, also end up here and get a random pick. For
         // example, 1,1,2,3 returns 1 through the a==b and c!=d branch.
         return this.pickElement(new int[]{a, b, c, d});
      }
   }
}
