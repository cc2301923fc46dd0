/*
 * Builds chunks that lay out every valid state of every block in a grid. Each column gets the
 * barrier state at height 60 and, where biomeAt finds one, a listed state at height 70. The states
 * are gathered once in the static block, and the grid dimensions come from their count. Biome IDs
 * from the world's biome provider are copied into each chunk, while structure lookups, population
 * and placement do nothing.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class ChunkGenerator
  implements ChunkProvider
{
  private static final List biomes;
  private static final int sizeX;
  private static final int sizeY;
  protected static final BlockState fillerState;
  protected static final BlockState topState;
  private final World world;
  
  static
  {
    biomes = Lists.newArrayList();
    fillerState = Blocks.AIR.getDefaultState();
    topState = Blocks.BARRIER.getDefaultState();

    for (Block reference : Block.ALL)
    {
      biomes.addAll(reference.getStateContainer().getValidStates());
    }
    
    // The grid is near-square: with 10 states, sizeX = ceil(sqrt(10)) = 4 and sizeY = ceil(10 /
    // 4.0) = 3.
    sizeX = MathUtil2.ceil(MathUtil2.sqrt((float) biomes.size()));
    sizeY = MathUtil2.ceil((float) biomes.size() / sizeX);
  }
  
  public ChunkGenerator(World worldIn)
  {
    world = worldIn;
  }
  

  @Override
  public Chunk getCell(int x, int z)
  {
    BlockStorage chunkPrimer = new BlockStorage();
    // When the halted flag is set, generation stops after the first column's barrier and the biome
    // copy stops after the first entry.
    int i = Flags.isHalted() ? 1 : 0;
    outer:
    for (int i1 = 0; i1 < 16; i1++) {
      for (int i2 = 0; i2 < 16; i2++)
      {
        int i3 = x * 16 + i1;
        int i4 = z * 16 + i2;
        chunkPrimer.setBlockState(i1, 60, i2, topState);
        BlockState t = biomeAt(i3, i4);
        if (i != 0)
        {
          break outer;
        }
        if (t != null)
        {
          chunkPrimer.setBlockState(i1, 70, i2, t);
        }
      }
    }
    
    Chunk chunk = new Chunk(world, chunkPrimer, x, z);
    chunk.refresh();
    
    Biome[] abiome = world.getBiomeProvider().getBiomesSafe((Biome[])null, x * 16, z * 16, 16, 16);
    byte[] abyte = chunk.getBiomeArray();
    
    for (int i5 = 0; i5 < abyte.length; i5++) {
      abyte[i5] = ((byte)Biome.getIdForBiome(abiome[i5]));
      if (i != 0) {
        return chunk;
      }
    }
    
    chunk.refresh();
    return chunk;
  }
  
  public static BlockState biomeAt(int x, int z) {
    BlockState t = fillerState;
    int i = Flags.isActive() ? 1 : 0;
    int first = x;
    int second = sizeX;
    if (i != 0) {
      // only odd positive coordinates inside the grid hold a state
      if ((x <= 0) || (z <= 0) || (x % 2 == 0) || (z % 2 == 0)) {
        return t;
      }
      x /= 2;
      z /= 2;
      if ((x > sizeX) || (z > sizeY)) {
        return t;
      }
      first = x * sizeX;
      second = z;
    }
    // The index is the absolute sum. With the flag and sizeX 4, x=5, z=3 halve to 2 and 1, giving
    // 2*4+1 = 9. An index past the list keeps the air state.
    int p = MathUtil2.absInt(first + second);
    if (p < biomes.size())
    {
      t = (BlockState)biomes.get(p);
    }
    
    return t;
  }
  
  @Override
  public void clearCell(int x, int z) {}
  
  @Override
  public boolean canPlace(Chunk chunk, int x, int z)
  {
    return false;
  }
  
  @Override
  public List findMatches(EnumCreatureType type, BlockPos2 pos)
  {
    Biome abiomebase = world.getBiome(pos);
    // Spawn lists come from the biome the world reports at the position.
    return abiomebase.getSpawns(type);
  }
  
  @Override
  @Nullable
  public BlockPos2 resolve(World world, String structureName, BlockPos2 pos, boolean findUnexplored)
  {
    return null;
  }
  
  @Override
  public boolean canResolve(World world, String structureName, BlockPos2 pos)
  {
    return false;
  }
  
  @Override
  public void placeCell(Chunk chunk, int x, int z) {}
}
