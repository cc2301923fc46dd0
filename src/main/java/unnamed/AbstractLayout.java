package unnamed;

import it.unimi.dsi.fastutil.longs.Long2ObjectMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import java.util.Random;

import javax.annotation.Nullable;

/**
 * Generates one kind of structure across a world: it decides the chunks a structure starts in
 * ({@link #isStartChunk}), builds the start there ({@link #createStart}) as the chunks around are
 * made, and places the pieces of every start that reaches into a chunk being decorated.
 */
public abstract class AbstractLayout {
   /** How many chunks out from a chunk being made the starts are looked for. */
   protected int range = 8;
   protected final Random rand = new Random();
   protected World world;
   /** The starts found so far, by their chunk ({@link ChunkPos#toLong}). */
   protected final Long2ObjectMap<ChunkFeature> structureMap = new Long2ObjectOpenHashMap<>(1024);

   public abstract String getName();

   /** Whether a structure starts in that chunk; the generator's random is seeded for the chunk. */
   protected abstract boolean isStartChunk(int chunkX, int chunkZ);

   protected abstract ChunkFeature createStart(int chunkX, int chunkZ);

   /** The nearest place where a structure starts, or null where none is found. */
   @Nullable
   public abstract BlockPos2 findNearestStructure(World world, BlockPos2 pos, boolean skipGenerated);

   /**
    * Takes in the starts saved for the world before the generator looks through its starts. No file
    * saves structure starts: they live in {@link #structureMap} while the world runs, so there is
    * nothing to read.
    */
   protected void loadStructureData(World world) {
   }

   /** Looks for starts in the chunks within range of the chunk being made, each with a seed of its own. */
   public void prepare(World world, int chunkX, int chunkZ, @Nullable BlockStorage primer) {
      this.world = world;
      // Both factors come from the world seed alone, so a chunk's seed depends only on the world
      // seed and its own coordinates. isStartChunk then answers the same whichever chunk is being
      // made.
      this.rand.setSeed(world.getSeed());
      long xFactor = this.rand.nextLong();
      long zFactor = this.rand.nextLong();
      // With range 8 this checks 17 × 17 = 289 chunks.
      for (int x = chunkX - this.range; x <= chunkX + this.range; ++x) {
         for (int z = chunkZ - this.range; z <= chunkZ + this.range; ++z) {
            this.rand.setSeed((long) x * xFactor ^ (long) z * zFactor ^ world.getSeed());
            this.recursiveGenerate(world, x, z, chunkX, chunkZ, primer);
         }
      }
   }

   /** Builds the start of the chunk x, z when a structure starts there and none was built yet. */
   protected synchronized void recursiveGenerate(World world, int x, int z, int originX, int originZ, @Nullable BlockStorage primer) {
      // Only starts are stored, so a chunk without one is asked again every time it is in range.
      if (this.structureMap.containsKey(ChunkPos.toLong(x, z))) {
         return;
      }
      // This value is drawn before isStartChunk reads the random; removing it changes which chunks
      // start structures on a given seed.
      this.rand.nextInt();
      try {
         if (this.isStartChunk(x, z)) {
            this.structureMap.put(ChunkPos.toLong(x, z), this.createStart(x, z));
         }
      } catch (Throwable error) {
         ErrorReport report = ErrorReport.create(error, "Preparing a structure");
         ReportCategory category = report.makeCategory("Structure");
         category.addDetail("Chunk key", new IntPairCallable(this, x, z));
         category.addDetail("Layout", this.getName());
         throw new ErrorWrapper(report);
      }
   }

   /** Places the pieces of the starts that reach into the chunk; false where none does. */
   public synchronized boolean generateStructure(World world, Random random, ChunkPos chunk) {
      // The decorated square is shifted 8 blocks into the chunk. Chunk 2, 3 gives x 40..55 and z
      // 56..71.
      int minX = (chunk.x << 4) + 8;
      int minZ = (chunk.z << 4) + 8;
      boolean placed = false;
      // Every start found so far is checked for each chunk; nothing here removes entries.
      for (ChunkFeature start : this.structureMap.values()) {
         if (start.boundingBox != null && start.boundingBox.intersectsRect(minX, minZ, minX + 15, minZ + 15)) {
            start.populate(world, random, new BlockBounds(minX, minZ, minX + 15, minZ + 15));
            placed = true;
         }
      }
      return placed;
   }
}
