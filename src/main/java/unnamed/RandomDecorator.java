/*
 * Visits every chunk within radius of a center chunk. Before calling the overridable decorateChunk
 * hook, it reseeds the shared Random from the world seed and the visited chunk's coordinates.
 * seedRandom applies the same mixing for any base seed.
 */
package unnamed;

import java.util.Random;

public class RandomDecorator
{
  protected Random random = new Random();
  protected int radius = 8;
  protected World world;
  
  public RandomDecorator() {}
  
  protected void decorateChunk(World world, int x, int z, int chunkX, int chunkZ, BlockStorage primer) {}
  
  public static void seedRandom(long baseSeed, Random random, int x, int z)
  {
    random.setSeed(baseSeed);
    long i1 = random.nextLong();
    long i2 = random.nextLong();
    long i3 = x * i1;
    long i4 = z * i2;
    random.setSeed(i3 ^ i4 ^ baseSeed);
  }
  

  public void decorate(World world, int chunkX, int chunkZ, BlockStorage primer)
  {
    int check = Flags.isHalted() ? 1 : 0;
    int r = radius;
    this.world = world;
    random.setSeed(world.getSeed());
    long seed1 = random.nextLong();
    long seed2 = random.nextLong();
    int x = chunkX - r;
    while (x <= chunkX + r) {
      int z = chunkZ - r;
      for (;;) {
        if (z <= chunkZ + r) {
          // Two longs drawn from the world seed scale x and z, so each chunk gets a repeatable
          // seed. A radius of 8 means 17 by 17 visits.
          long i1 = x * seed1;
          long i2 = z * seed2;
          random.setSeed(i1 ^ i2 ^ world.getSeed());
          decorateChunk(world, x, z, chunkX, chunkZ, primer);
          z++;
          // with the flag set only the first chunk is decorated
          if (check != 0) break;
          continue;
        }
        x++;
        break;
      }
      if (check != 0) return;
    }
  }
}
