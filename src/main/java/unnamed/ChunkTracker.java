/*
 * Tracks one chunk column for the players watching it: it loads the chunk, sends the full chunk
 * once it is populated, and then relays block changes. Nothing is sent, and block changes are not
 * recorded, until sendChunkToWatchers succeeds and sets sent. markBlockDirty packs up to 64
 * changed positions and registers this tracker with the world once per batch. sendUpdates later
 * flushes the batch as a single-block, multi-block or section packet and clears it. When the last
 * watcher leaves, the tracker hands itself to world.removeChunk.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkTracker {
   private static final Logger LOGGER;
   private final ChunkTracker2 world;
   private final List watchers = Lists.newArrayList();
   private final ChunkPos chunkPos;
   /**
    * Holds packed local positions; only the first pendingCount entries are valid.
    */
   private final short[] blockUpdates = new short[64];
   @Nullable
   private Chunk chunk;
   private int pendingCount;
   /**
    * Bitmask with one bit per 16-block-high section that changed in the current batch.
    */
   private int dirtySections;
   /**
    * Game time at which inhabited time was last added to the chunk.
    */
   private long lastUpdateTime;
   private boolean sent;
   private static final String logTag;

   public ChunkTracker(ChunkTracker2 server, int chunkX, int chunkZ) {
      world = server;
      chunkPos = new ChunkPos(chunkX, chunkZ);
      chunk = server.getWorld().getChunkSource().getOrLoadChunk(chunkX, chunkZ);
   }

   public ChunkPos getChunkPos() {
      return chunkPos;
   }

   public void addWatcher(Player3 watcher) {
      if (watchers.contains(watcher)) {
         LOGGER.debug(logTag, watcher, chunkPos.x, chunkPos.z);
         return;
      }

      // Inhabited time starts counting from the first watcher.
      if (watchers.isEmpty()) {
         lastUpdateTime = world.getWorld().getGameTime();
      }

      watchers.add(watcher);
      // A watcher that joins after the chunk was sent gets it at once; earlier joiners receive it
      // from sendChunkToWatchers.
      if (sent) {
         sendChunkTo(watcher);
      }
   }

   public void removeWatcher(Player3 watcher) {
      if (!watchers.contains(watcher)) {
         return;
      }

      // The unload packet goes only to players who could have received the chunk.
      if (sent) {
         watcher.connection.send(new IntPair(chunkPos.x, chunkPos.z));
      }

      watchers.remove(watcher);
      if (watchers.isEmpty()) {
         world.removeChunk(this);
      }
   }

   /**
    * Once a chunk is held it is kept; the flag chooses provideChunk over getOrLoadChunk, and the
    * result says whether a chunk is now present.
    */
   public boolean ensureChunkLoaded(boolean loadExisting) {
      if (chunk != null) {
         return true;
      }

      if (loadExisting) {
         chunk = world.getWorld().getChunkSource().provideChunk(chunkPos.x, chunkPos.z);
      } else {
         chunk = world.getWorld().getChunkSource().getOrLoadChunk(chunkPos.x, chunkPos.z);
      }

      return chunk != null;
   }

   public boolean sendChunkToWatchers() {
      if (sent) {
         return true;
      }

      if (chunk == null) {
         return false;
      }

      if (!chunk.isPopulated()) {
         return false;
      }

      // Clears any batch state, since the full packet below already covers every section.
      pendingCount = 0;
      dirtySections = 0;
      sent = true;
      // The mask 65535 sets all 16 low bits, one for each section.
      Streamable packet = new ChunkData(chunk, 65535);

      for (Player3 watcher : (List<Player3>) watchers) {
         watcher.connection.send(packet);
         world.getWorld().getChannel().sendChunkData(watcher, chunk);
      }

      return true;
   }

   public void sendChunkTo(Player3 watcher) {
      if (!sent) {
         return;
      }

      watcher.connection.send(new ChunkData(chunk, 65535));
      world.getWorld().getChannel().sendChunkData(watcher, chunk);
   }

   public void updateInhabitedTime() {
      long now = world.getWorld().getGameTime();
      if (chunk != null) {
         // Adds the ticks elapsed since the last update, for example now 160 and lastUpdateTime
         // 100 adds 60.
         chunk.setInhabitedTime(chunk.getInhabitedTime() + now - lastUpdateTime);
      }

      lastUpdateTime = now;
   }

   public void markBlockDirty(int x, int y, int z) {
      if (!sent) {
         return;
      }

      // Only the first change of a batch registers the tracker, so the world lists it once until
      // sendUpdates resets pendingCount.
      if (pendingCount == 0) {
         world.addDirtyChunk(this);
      }

      // Each change records its section, even past the 64-position cap, so a section resend still
      // covers it; for example y 70 gives section 4 and bit value 16.
      dirtySections |= 1 << (y >> 4);
      // When the array is full, further positions are dropped, and sendUpdates treats a count of
      // 64 as overflow.
      if (pendingCount >= 64) {
         return;
      }

      // Packs the local position as xxxx zzzz yyyyyyyy.
      short packed = (short) (x << 12 | z << 8 | y);

      // A position already in the batch is not stored twice.
      for (int index = 0; index < pendingCount; index++) {
         if (blockUpdates[index] == packed) {
            return;
         }
      }

      blockUpdates[pendingCount++] = packed;
   }

   public void broadcastPacket(Streamable packet) {
      if (!sent) {
         return;
      }

      for (int index = 0; index < watchers.size(); index++) {
         ((Player3) watchers.get(index)).connection.send(packet);
      }
   }

   public void sendUpdates() {
      if (!sent || chunk == null) {
         return;
      }

      if (pendingCount == 0) {
         return;
      }

      if (pendingCount == 1) {
         // Reverses the packing and adds the chunk origin; for example, packed x 3 in chunk x 2
         // gives 3 + 32 = 35.
         int x = (blockUpdates[0] >> 12 & 15) + chunkPos.x * 16;
         int y = blockUpdates[0] & 255;
         int z = (blockUpdates[0] >> 8 & 15) + chunkPos.z * 16;
         BlockPos2 pos = new BlockPos2(x, y, z);
         broadcastPacket(new StoredData(world.getWorld(), pos));
         // The block-change packet carries only the state, so block entity data is sent
         // separately.
         if (world.getWorld().getBlockState(pos).getBlock().hasBlockEntity()) {
            sendBlockEntity(world.getWorld().getBlockEntity(pos));
         }
      } else if (pendingCount == 64) {
         // Too many single changes: resend the dirty sections instead.
         broadcastPacket(new ChunkData(chunk, dirtySections));
      } else {
         broadcastPacket(new MultiBlockChange(pendingCount, blockUpdates, chunk));

         for (int index = 0; index < pendingCount; index++) {
            int x = (blockUpdates[index] >> 12 & 15) + chunkPos.x * 16;
            int y = blockUpdates[index] & 255;
            int z = (blockUpdates[index] >> 8 & 15) + chunkPos.z * 16;
            BlockPos2 pos = new BlockPos2(x, y, z);
            if (world.getWorld().getBlockState(pos).getBlock().hasBlockEntity()) {
               sendBlockEntity(world.getWorld().getBlockEntity(pos));
            }
         }
      }

      // Resetting the count makes the next markBlockDirty register the tracker with the world
      // again.
      pendingCount = 0;
      dirtySections = 0;
   }

   private void sendBlockEntity(@Nullable TileEntity blockEntity) {
      if (blockEntity == null) {
         return;
      }

      Streamable updatePacket = blockEntity.getUpdatePacket();
      // Block entities with no update packet send nothing.
      if (updatePacket != null) {
         broadcastPacket(updatePacket);
      }
   }

   public boolean hasWatcher(Player3 watcher) {
      return watchers.contains(watcher);
   }

   public boolean anyWatcherMatches(Predicate predicate) {
      return Iterables.tryFind(watchers, predicate).isPresent();
   }

   public boolean hasWatcherWithin(double distance, Predicate predicate) {
      int size = watchers.size();

      for (int index = 0; index < size; index++) {
         Player3 watcher = (Player3) watchers.get(index);
         // Squared distance is compared with the squared threshold, and the predicate is checked
         // before the distance.
         if (predicate.apply(watcher) && chunkPos.distanceSqr(watcher) < distance * distance) {
            return true;
         }
      }

      return false;
   }

   public boolean isSent() {
      return sent;
   }

   @Nullable
   public Chunk getChunk() {
      return chunk;
   }

   /**
    * The result is a squared distance, and it is Double.MAX_VALUE when there are no watchers.
    */
   public double getNearestWatcherDistance() {
      double nearest = Double.MAX_VALUE;

      for (Player3 watcher : (List<Player3>) watchers) {
         double distance = chunkPos.distanceSqr(watcher);
         if (distance < nearest) {
            nearest = distance;
         }
      }

      return nearest;
   }

   static {
      // Decodes the debug message format.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      do {
         int key;
         switch (index % 7) {
            case 0:
               key = 30;
               break;
            case 1:
               key = 46;
               break;
            case 2:
               key = 7;
               break;
            case 3:
               key = 124;
               break;
            case 4:
               key = 16;
               break;
            case 5:
               key = 96;
               break;
            default:
               key = 78;
               break;
         }

         chars[index] = (char) (chars[index] ^ (78 ^ key));
         index++;
      } while (index < length);

      logTag = new String(chars).intern();
      LOGGER = LogManager.getLogger();
   }
}
