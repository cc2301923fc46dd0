/*
 * Client-side world that keeps chunks, entities, sounds and time in step with a network host. Each
 * tick advances time, re-adds up to ten pending entities, ticks the chunk provider, then
 * random-ticks chunks around the player. Entities move between loadedEntities (what this world was
 * handed) and pendingEntities (waiting to be added again): addEntity, trackEntity and
 * replaceEntity fill the pending set and tick drains it. The constructor may swap the client's
 * controller for an OverrideProvider, which setBlockStateWithUpdate later asks to set
 * inCustomMode. Profiler, game-rule and crash-report keys come from decodeString, which lazily
 * decodes and caches a 14-slot table built by the static initializer.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

public class LevelRenderer extends World {
      /**
       * Network handler for this world: sendPacketToServer forwards to it and disconnect closes
       * its connection's channel.
       */
      private final ClientNetHandler host;
      /**
       * Set by createChunkProvider and returned as the chunk source, so this field and the
       * inherited chunkSource refer to the same object; tick and preloadChunk dereference it.
       */
      private LoadingContext chunkProvider;
      /**
       * Every entity handed to addEntity or replaceEntity until removeEntity or getEntityById
       * drops it; trackEntity only re-queues entities still listed here.
       */
      final Set loadedEntities = Sets.newHashSet();
      /**
       * Entities waiting to be added to the world again; tick adds at most ten of them per call,
       * in hash-set order.
       */
      final Set pendingEntities = Sets.newHashSet();
      /**
       * Client singleton supplying the player, controller, settings, sound handler and particle
       * manager used throughout.
       */
      final GameClient server;
      /**
       * Chunks already random-ticked in the current sweep over visibleChunks; tickChunks clears it
       * once it covers every visible chunk so the sweep starts over.
       */
      private final Set activeChunks;
      /**
       * Countdown in ticks to the next ambient cave sound attempt; randomTickChunk only tries when
       * it is zero. Starts at 0–11999 and is reset to 6000–17999 after a sound plays.
       */
      private int spawnTimer;
      /**
       * Square of chunk positions around the player, rebuilt by updateVisibleChunks only when the
       * player enters a different chunk.
       */
      protected Set visibleChunks;
      /**
       * Player chunk coordinates at the last rebuild; they start at Integer.MIN_VALUE so the first
       * updateVisibleChunks call sees a change and fills visibleChunks.
       */
      private int lastChunkX;
      private int lastChunkZ;
      /**
       * True only while setBlockStateWithUpdate runs its superclass call and the OverrideProvider
       * reports work in progress; read through isInCustomMode.
       */
      private boolean inCustomMode;
      /**
       * Packed entries filled once by the static initializer; decodedStrings holds the decoded
       * form at the same index, null until decodeString first asks for it.
       */
      private static final String[] encodedStrings;
      private static final String[] decodedStrings;

      // Unpacks the encoded string table; every part is XORed with its block key and a rotating 7-entry table
      static {
         // Fourteen slots, one per part across both packed blocks; count advances once per decoded
         // part.
         String[] strings = new String[14];
         int count = 0;
         String packed = "";
         int packedLength = packed.length();
         // Each part's length is the char just before it; the first part's length is given here
         // and offset starts at -1 so the offset++ at the loop top lands on index 0.
         char partLength = '\t';
         int offset = -1;
         int key = 34;
         boolean lastBlock = false;
         while(true) {
            offset++;
            char[] chars = packed.substring(offset, offset + partLength).toCharArray();
            int index = 0;
            do {
               int mask;
               // The mask cycles with the char's index modulo 7, so index 7 reuses the mask of
               // index 0, and so on.
               switch(index % 7) {
               case 0:
                  mask = 93;
                  break;
               case 1:
                  mask = 11;
                  break;
               case 2:
                  mask = 50;
                  break;
               case 3:
                  mask = 117;
                  break;
               case 4:
                  mask = 27;
                  break;
               case 5:
                  mask = 125;
                  break;
               default:
                  mask = 48;
                  break;
               }

               // The block key and the positional mask are combined first, then XORed into the
               // char, so the same char decodes differently in different positions.
               chars[index] = (char)(chars[index] ^ (key ^ mask));
               index++;
            } while(index < chars.length);

            strings[count++] = new String(chars).intern();
            // Skip past the part just decoded; if chars remain, the next char is the following
            // part's length and the loop's offset++ steps over it.
            offset += partLength;
            if(offset < packedLength) {
               partLength = packed.charAt(offset);
               continue;
            }

            // When the current block is used up, the second pass ends the loop; otherwise the
            // second block is loaded with its own first length and key.
            if(lastBlock) {
               break;
            }

            packed = "";
            packedLength = packed.length();
            partLength = '\b';
            offset = -1;
            key = 99;
            lastBlock = true;
         }

         encodedStrings = strings;
         // All cache entries start null; decodeString fills each on first request.
         decodedStrings = new String[14];
      }

      public LevelRenderer(ClientNetHandler handler, CallConfig settings, int dimension, Difficulty difficulty, SectionProfiler profiler) {
         // The superclass constructor receives a NullStorage, player settings named from the table
         // and the provider chosen by lookupRegistry; fields of this class are only set
         // afterwards.
         super(new NullStorage(), new PlayerSettings(settings, decodeString(-8357, -8813)), lookupRegistry(dimension), profiler, true);
         this.server = GameClient.getInstance();
         this.activeChunks = Sets.newHashSet();
         // Sentinels so the first updateVisibleChunks call rebuilds the visible set.
         this.lastChunkX = Integer.MIN_VALUE;
         this.lastChunkZ = Integer.MIN_VALUE;
         this.inCustomMode = false;
         // A random start between 0 and 11999 ticks spreads the first cave sound attempt instead
         // of trying on the first tick.
         this.spawnTimer = this.random.nextInt(12000);
         this.visibleChunks = Sets.newHashSet();
         this.host = handler;
         this.getWorldInfo().setDifficulty(difficulty);
         // The provider is linked back to this world before the spawn point and chunk source are
         // set up.
         this.provider.setWorld(this);
         this.setSpawnPoint(new BlockPos2(8, 64, 8));
         // createChunkProvider also stores the provider in chunkProvider, which tick and
         // preloadChunk need.
         this.chunkSource = this.createChunkProvider();
         this.dataStorage = new GameClock();
         this.initSkylight();
         this.initWeather();
         Attributes.callVoid(this, Attributes.initHook, new Object[0]);
         Attributes.post(Attributes.loadEvent, new Object[]{this});
         // With no controller yet, the constructor ends without wrapping; isSpecialGenerator then
         // returns false until some other code installs an OverrideProvider.
         PathNavigator4 controller = this.server.controller;
         if(controller == null) {
            return;
         }

         // Only the plain controller class gets wrapped
         if(controller.getClass() != PathNavigator4.class) {
            return;
         }

         // The wrapped controller replaces the client's controller and is also registered with
         // GuiOverrideLoader; isSpecialGenerator depends on this instanceof check passing later.
         this.server.controller = new OverrideProvider(this.server, handler);
         GuiOverrideLoader.setProvider((OverrideProvider)this.server.controller);
      }

      /**
       * Picks the world provider for a dimension id: the factory behind Attributes.providerFactory
       * when it exists, called with the boxed id, otherwise the provider created by the
       * ChannelType registered for that id.
       */
      private static WorldProvider lookupRegistry(int dimension) {
         if(Attributes.providerFactory.exists()) {
            return (WorldProvider)Attributes.call(Attributes.providerFactory, new Object[]{Integer.valueOf(dimension)});
         }

         return ChannelType.byId(dimension).createProvider();
      }

      @Override
      public void tick() {
         super.tick();
         // Total world time always advances one per tick; day time only advances while the game
         // rule that setWorldTime writes reads as true.
         this.setTotalWorldTime(this.getTotalWorldTime() + 1L);
         if(this.getGameRules().getBoolean(decodeString(-8367, -3688))) {
            this.setWorldTime(this.getWorldTime() + 1L);
         }

         this.profiler.beginSection(decodeString(-8359, 5965));

         // At most ten pending entities are re-added per tick; an entity whose addEntity call
         // fails goes back into pendingEntities and is tried again on a later tick. Example: 25
         // pending entities that all succeed are drained as 10, 10 and 5 over three ticks.
         for(int count = 0; count < 10 && !this.pendingEntities.isEmpty(); ++count) {
            Entity2 entity = (Entity2)this.pendingEntities.iterator().next();
            this.pendingEntities.remove(entity);
            // An entity that is already in loadedEntityList is dropped from the pending set
            // without being added a second time.
            if(!this.loadedEntityList.contains(entity)) {
               this.addEntity(entity);
            }
         }

         this.profiler.switchSection(decodeString(-8366, 24253));
         this.chunkProvider.tick();
         this.profiler.switchSection(decodeString(-8358, 30994));
         this.tickChunks();
         this.profiler.endSection();
      }

      /**
       * Empty on this world; setBlockState still calls it for the single changed block.
       */
      public void markBlocksDirty(int x1, int y1, int z1, int x2, int y2, int z2) {
      }

      @Override
      protected ChunkProvider2 createChunkProvider() {
         // Storing the provider before returning it keeps chunkProvider and the inherited chunk
         // source as one object.
         this.chunkProvider = new LoadingContext(this);
         return this.chunkProvider;
      }

      @Override
      protected boolean isPositionSafe(int x, int z, boolean allowEmpty) {
         // With allowEmpty true the result is true without any chunk lookup; otherwise the chunk
         // must exist in the provider and not be empty.
         return allowEmpty || !this.getChunkProvider().provideChunk(x, z).isEmpty();
      }

      /**
       * Rebuilds visibleChunks as every chunk within the render distance of the player's chunk, on
       * both axes, but only when the player's chunk changed since the last call.
       */
      protected void updateVisibleChunks() {
         // Floor division by 16 maps block positions to chunk coordinates, so posX -0.5 gives
         // chunk -1 and posX 31.9 gives chunk 1.
         int chunkX = MathUtil2.floor(this.server.player.posX / 16.0D);
         int chunkZ = MathUtil2.floor(this.server.player.posZ / 16.0D);
         if(chunkX == this.lastChunkX && chunkZ == this.lastChunkZ) {
            return;
         }

         this.lastChunkX = chunkX;
         this.lastChunkZ = chunkZ;
         this.visibleChunks.clear();
         int distance = this.server.settings.getRenderDistance();
         this.profiler.beginSection(decodeString(-8365, -30988));
         int centerX = MathUtil2.floor(this.server.player.posX / 16.0D);
         int centerZ = MathUtil2.floor(this.server.player.posZ / 16.0D);

         // The square holds (2d+1)² positions; a render distance of 10 gives 21 × 21 = 441 chunks.
         for(int dx = -distance; dx <= distance; ++dx) {
            for(int dz = -distance; dz <= distance; ++dz) {
               this.visibleChunks.add(new ChunkPos(dx + centerX, dz + centerZ));
            }
         }

         this.profiler.endSection();
      }

      @Override
      protected void tickChunks() {
         this.updateVisibleChunks();
         if(this.spawnTimer > 0) {
            --this.spawnTimer;
         }

         // Dropping chunks that left view keeps activeChunks a subset of visibleChunks, so equal
         // sizes mean every visible chunk was ticked and the round restarts. Example: with 441
         // visible chunks a round takes 45 ticks (44 of ten and one of a single chunk) and the
         // next tick clears the set.
         this.activeChunks.retainAll(this.visibleChunks);
         if(this.activeChunks.size() == this.visibleChunks.size()) {
            this.activeChunks.clear();
         }

         int updated = 0;

         for(ChunkPos pos : (Set<ChunkPos>)this.visibleChunks) {
            if(!this.activeChunks.contains(pos)) {
               // Chunk coordinates times 16 give the chunk's lowest block corner; chunk x 3 starts
               // at block x 48.
               int x = pos.x * 16;
               int z = pos.z * 16;
               this.profiler.beginSection(decodeString(-8354, -22558));
               Chunk chunk = this.getChunk(pos.x, pos.z);
               this.randomTickChunk(x, z, chunk);
               this.profiler.endSection();
               this.activeChunks.add(pos);
               // at most ten new chunks per tick
               if(++updated >= 10) {
                  return;
               }
            }
         }
      }

      /**
       * Loads the chunk when load is true; otherwise unloads it and marks its whole column for
       * re-render. Example: chunk (2, -1) covers blocks x 32–47 and z -16 to -1, from y 0 to 256.
       */
      public void preloadChunk(int chunkX, int chunkZ, boolean load) {
         if(load) {
            this.chunkProvider.loadChunk(chunkX, chunkZ);
         } else {
            this.chunkProvider.unloadChunk(chunkX, chunkZ);
            this.markBlockRangeForRenderUpdate(new BlockPos(chunkX * 16, 0, chunkZ * 16), new BlockPos(chunkX * 16 + 15, 256, chunkZ * 16 + 15));
         }
      }

      @Override
      public boolean addEntity(Entity2 entity) {
         // The entity is recorded in loadedEntities whether or not the add succeeds; a failed add
         // puts it in pendingEntities so tick retries it.
         boolean spawned = super.addEntity(entity);
         this.loadedEntities.add(entity);
         if(!spawned) {
            this.pendingEntities.add(entity);
         } else if(entity instanceof AbstractMinecart) {
            // Only a successful spawn of an AbstractMinecart starts a SlowdownEffect sound bound
            // to that minecart.
            this.server.getSoundHandler().playSound(new SlowdownEffect((AbstractMinecart)entity));
         }

         return spawned;
      }

      @Override
      public void removeEntity(Entity2 entity) {
         // Dropping the entity from loadedEntities keeps trackEntity from putting it back into
         // pendingEntities later.
         super.removeEntity(entity);
         this.loadedEntities.remove(entity);
      }

      @Override
      protected void removePendingEntity(Entity2 entity) {
         super.removePendingEntity(entity);
         // Keeps the pending set from re-adding an entity that the superclass has removed.
         if(this.pendingEntities.contains(entity)) {
            this.pendingEntities.remove(entity);
         }
      }

      @Override
      protected void trackEntity(Entity2 entity) {
         // Only entities still in loadedEntities are handled: alive ones are queued for re-adding
         // on a later tick, others are forgotten entirely. Entities this world never saw are left
         // alone.
         super.trackEntity(entity);
         if(this.loadedEntities.contains(entity)) {
            if(entity.isAlive()) {
               this.pendingEntities.add(entity);
            } else {
               this.loadedEntities.remove(entity);
            }
         }
      }

      /**
       * Puts entity under id, first removing whatever getEntityAt reports for that id (for the
       * player's id, that is the player). The id is set before addEntity runs, and the id mapping
       * is written even when the add fails and the entity waits in the pending set.
       */
      public void replaceEntity(int id, Entity2 entity) {
         Entity2 existing = this.getEntityAt(id);
         if(existing != null) {
            this.removeEntity(existing);
         }

         this.loadedEntities.add(entity);
         entity.setEntityId(id);
         if(!this.addEntity(entity)) {
            this.pendingEntities.add(entity);
         }

         this.entitiesById.addKey(id, entity);
      }

      @Override
      @Nullable
      public Entity2 getEntityAt(int id) {
         // The local player's id is answered with the player directly instead of the superclass
         // lookup; other ids may return null.
         return id == this.server.player.getEntityId()?this.server.player:super.getEntityAt(id);
      }

      /**
       * Removes the id mapping and, when the lookup returned an entity, removes that entity from
       * loadedEntities and the world; the removed entity or null is returned.
       */
      public Entity2 getEntityById(int id) {
         Entity2 entity = (Entity2)this.entitiesById.removeObject(id);
         if(entity != null) {
            this.loadedEntities.remove(entity);
            this.removeEntity(entity);
         }

         return entity;
      }

      @Deprecated
      public boolean setBlockState(BlockPos2 pos, BlockState state) {
         int x = pos.getX();
         int y = pos.getY();
         int z = pos.getZ();
         // Marks the one-block box, then calls the superclass update with flags 3 directly, so
         // this class's setBlockStateWithUpdate override and its inCustomMode handling are not
         // run.
         this.markBlocksDirty(x, y, z, x, y, z);
         return super.setBlockStateWithUpdate(pos, state, 3);
      }

      @Override
      public void disconnect() {
         // Closes the host connection's channel with an ErrorWithMessage carrying a text from the
         // string table.
         this.host.getConnection().closeChannel(new ErrorWithMessage(decodeString(-8353, -12320)));
      }

      /**
       * Empty override, so the superclass weather step does nothing on this world.
       */
      @Override
      protected void updateWeather() {
      }

      @Override
      protected void randomTickChunk(int x, int z, Chunk chunk) {
         super.randomTickChunk(x, z, chunk);
         if(this.spawnTimer != 0) {
            return;
         }

         EntityPlayer player = this.server.player;
         if(player == null) {
            return;
         }

         // only chunks next to the player's chunk
         if(Math.abs(player.chunkCoordX - chunk.chunkX) > 1) {
            return;
         }

         if(Math.abs(player.chunkCoordZ - chunk.chunkZ) > 1) {
            return;
         }

         // Steps the world's linear congruential generator; the shift by 2 discards the low bits
         // before the fields below are taken.
         this.updateLcg = this.updateLcg * 3 + 1013904223;
         int bits = this.updateLcg >> 2;
         // Bits 0–3 and 8–11 give x and z offsets of 0–15 inside the chunk; bits 16–23 give 0–255,
         // halved to 0–127.
         int offsetX = bits & 15;
         int offsetZ = bits >> 8 & 15;
         int y = bits >> 16 & 255;
         y /= 2;
         // The height band follows the player: example, a raw field of 200 halves to 100 and
         // becomes 164 when the player is above y 96 but not above 160.
         if(player.posY > 160.0D) {
            y += 128;
         } else if(player.posY > 96.0D) {
            y += 64;
         }

         BlockPos2 pos = new BlockPos2(offsetX + x, y, offsetZ + z);
         BlockState state = chunk.getBlockState(pos);
         // From here offsetX and offsetZ are world block coordinates, used for the distance check
         // and the sound position.
         offsetX += x;
         offsetZ += z;
         double distanceSq = this.server.player.getDistanceSq(offsetX + 0.5D, y + 0.5D, offsetZ + 0.5D);
         // The block centre must be at least 2 blocks away and the squared distance at most 255,
         // just under 16 blocks.
         if(distanceSq < 4.0D) {
            return;
         }

         if(distanceSq > 255.0D) {
            return;
         }

         // Only blocks whose material is OPAQUE_SIMPLE qualify.
         if(state.getMaterial() != BlockBehavior.OPAQUE_SIMPLE) {
            return;
         }

         // Brighter blocks are less likely: the light level must not exceed a random 0–7, and the
         // PRIMARY light must be zero.
         if(this.getLightLevel(pos) > this.random.nextInt(8)) {
            return;
         }

         if(this.getLight(LightLayer.PRIMARY, pos) > 0) {
            return;
         }

         this.playLocalSound(offsetX + 0.5D, y + 0.5D, offsetZ + 0.5D, SoundEvents.AMBIENT_CAVE, SoundCategory.AMBIENT, 0.7F, 0.8F + this.random.nextFloat() * 0.2F, false);
         // After a sound plays, the next attempt waits 6000 to 17999 ticks.
         this.spawnTimer = this.random.nextInt(12000) + 6000;
      }

      /**
       * Samples blocks around x, y, z for display ticks: 667 rounds of two samples, one within 15
       * blocks and one within 31 blocks on each axis, so 1334 blocks per call.
       */
      public void animateTick(int x, int y, int z) {
         int range = 32;
         Random displayRandom = new Random();
         ItemStack held = this.server.player.getMainHandItem();
         // Falls back to the off-hand stack when the main hand is null or does not hold the
         // barrier block item.
         if(held == null || Block.getBlockFromItem(held.getItem()) != Blocks.BARRIER) {
            held = this.server.player.getOffHandItem();
         }

         // Barrier particles are shown only in creative mode while the chosen stack is non-empty
         // and is the barrier item.
         boolean showBarriers = this.server.controller.getGameMode() == GameMode.CREATIVE && !held.isEmpty() && held.getItem() == Item.getItemFromBlock(Blocks.BARRIER);
         MutableBlockPos mutablePos = new MutableBlockPos();

         for(int i = 0; i < 667; ++i) {
            this.animateTickAt(x, y, z, 16, displayRandom, showBarriers, mutablePos);
            this.animateTickAt(x, y, z, 32, displayRandom, showBarriers, mutablePos);
         }
      }

      /**
       * Each axis offset is the difference of two draws from 0 to spread-1, so it ranges from
       * -(spread-1) to spread-1 and clusters near zero. Positions use the world random; the
       * block's display tick gets displayRandom.
       */
      public void animateTickAt(int x, int y, int z, int spread, Random displayRandom, boolean showBarriers, MutableBlockPos mutablePos) {
         int blockX = x + this.random.nextInt(spread) - this.random.nextInt(spread);
         int blockY = y + this.random.nextInt(spread) - this.random.nextInt(spread);
         int blockZ = z + this.random.nextInt(spread) - this.random.nextInt(spread);
         mutablePos.setXyz(blockX, blockY, blockZ);
         BlockState state = this.getBlockState(mutablePos);
         state.getBlock().randomDisplayTick(state, this, mutablePos, displayRandom);
         if(!showBarriers) {
            return;
         }

         if(state.getBlock() == Blocks.BARRIER) {
            // The particle is placed at the block centre with zero motion.
            this.spawnParticle(ParticleType.BARRIER, blockX + 0.5F, blockY + 0.5F, blockZ + 0.5F, 0.0D, 0.0D, 0.0D, new int[0]);
         }
      }

      /**
       * Removes unloaded entities from the loaded list and their chunks, hands each to
       * trackEntity, then drops dead entities from the loaded list; riding checks run first.
       */
      public void updateEntities() {
         // Unloaded entities are taken out of the loaded list before their chunks are touched, and
         // the unloaded list is only cleared after every entry has gone through trackEntity.
         this.loadedEntityList.removeAll(this.unloadedEntityList);

         for(int i = 0; i < this.unloadedEntityList.size(); ++i) {
            Entity2 entity = (Entity2)this.unloadedEntityList.get(i);
            int chunkX = entity.chunkCoordX;
            int chunkZ = entity.chunkCoordZ;
            // With allowEmpty true isPositionSafe returns true, so the chunk removal depends only
            // on addedToChunk.
            if(entity.addedToChunk && this.isPositionSafe(chunkX, chunkZ, true)) {
               this.getChunk(chunkX, chunkZ).removeEntity(entity);
            }
         }

         for(int i = 0; i < this.unloadedEntityList.size(); ++i) {
            this.trackEntity((Entity2)this.unloadedEntityList.get(i));
         }

         this.unloadedEntityList.clear();

         for(int i = 0; i < this.loadedEntityList.size(); ++i) {
            Entity2 entity = (Entity2)this.loadedEntityList.get(i);
            Entity2 riding = entity.getRidingEntity();
            // A rider whose mount is alive and still lists it as a passenger is skipped for the
            // rest of this pass; otherwise it is dismounted before the dead check.
            if(riding != null) {
               if(!riding.isDead && riding.isPassenger(entity)) {
                  continue;
               }

               entity.dismountRidingEntity();
            }

            if(entity.isDead) {
               int chunkX = entity.chunkCoordX;
               int chunkZ = entity.chunkCoordZ;
               if(entity.addedToChunk && this.isPositionSafe(chunkX, chunkZ, true)) {
                  this.getChunk(chunkX, chunkZ).removeEntity(entity);
               }

               // Decrementing i after removal makes the loop revisit the index that the next
               // entity shifted into.
               this.loadedEntityList.remove(i--);
               this.trackEntity(entity);
            }
         }
      }

      @Override
      public NameResolver2 addToCrashReport(Visitor2 report) {
         // Adds four detail rows to the category the superclass built, each with a label from the
         // string table and a detail object reading this world.
         NameResolver2 category = super.addToCrashReport(report);
         category.addDetail(decodeString(-8361, 27393), new LevelEntityDetail(this));
         category.addDetail(decodeString(-8368, -23047), new LevelSummaryDetail(this));
         category.addDetail(decodeString(-8363, -18788), new LevelStateDetail(this));
         category.addDetail(decodeString(-8360, 19858), new LevelInfoDetail(this));
         return category;
      }

      @Override
      public void playSound(@Nullable EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
         // Only sounds attributed to the local player are played here, through playLocalSound
         // without distance delay.
         if(player == this.server.player) {
            this.playLocalSound(x, y, z, sound, category, volume, pitch, false);
         }
      }

      public void playLocalSound(BlockPos2 pos, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
         // Block positions are converted to the block's centre by adding 0.5 on each axis.
         this.playLocalSound(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, category, volume, pitch, distanceDelay);
      }

      @Override
      public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
         // Distance is measured from the render view entity, not necessarily the player.
         double distanceSq = this.server.getRenderViewEntity().getDistanceSq(x, y, z);
         SoundEventFactory record = new SoundEventFactory(sound, category, volume, pitch, (float)x, (float)y, (float)z);
         if(distanceDelay && distanceSq > 100.0D) {
            // far sounds are delayed by their distance
            double delay = Math.sqrt(distanceSq) / 40.0D;
            this.server.getSoundHandler().playDelayedSound(record, (int)(delay * 20.0D));
            return;
         }

         // Sounds without delay, or within 10 blocks, play at once.
         this.server.getSoundHandler().playSound(record);
      }

      @Override
      public void makeFireworks(double x, double y, double z, double motionX, double motionY, double motionZ, @Nullable NbtCompound compound) {
         // The burst is added to the client particle manager, which also receives itself as a
         // constructor argument; compound may be null.
         this.server.particles.addEffect(new PatternBurst(this, x, y, z, motionX, motionY, motionZ, this.server.particles, compound));
      }

      @Override
      public void sendPacketToServer(Packet packet) {
         this.host.sendPacket(packet);
      }

      public void setWorldInfo(WorldSettings2 settings) {
         // Replaces the settings object directly with no other bookkeeping.
         this.worldSettings = settings;
      }

      @Override
      public void setWorldTime(long time) {
         // a negative time turns the daylight cycle off
         if(time < 0L) {
            // The superclass always receives a non-negative time: -6000 is stored as 6000 with the
            // rule set to one value, while 6000 sets the other. tick reads this same rule before
            // advancing day time.
            time = -time;
            this.getGameRules().setOrCreate(decodeString(-8367, -3688), decodeString(-8364, 31738));
         } else {
            this.getGameRules().setOrCreate(decodeString(-8367, -3688), decodeString(-8362, 30840));
         }

         super.setWorldTime(time);
      }

      public LoadingContext getChunkProvider() {
         // Reads through the superclass accessor because getChunkSource below delegates here,
         // which avoids endless recursion.
         return (LoadingContext)super.getChunkSource();
      }

      @Override
      public int getCombinedLight(BlockPos2 pos, int minLight) {
         int light = super.getCombinedLight(pos, minLight);
         // When Settings.lightingEnabled is on, the packed light value is passed through
         // LightUtil.adjustLight.
         if(Settings.lightingEnabled()) {
            light = LightUtil.adjustLight(pos, light);
         }

         return light;
      }

      @Override
      public boolean setBlockStateWithUpdate(BlockPos2 pos, BlockState state, int flags) {
         // inCustomMode reflects the OverrideProvider state only for the duration of this call and
         // is false again once the superclass returns.
         this.inCustomMode = this.isSpecialGenerator();
         boolean result = super.setBlockStateWithUpdate(pos, state, flags);
         this.inCustomMode = false;
         return result;
      }

      private boolean isSpecialGenerator() {
         // False unless the constructor or other code installed an OverrideProvider as the
         // controller; then its isInProgress result is used.
         if(!(this.server.controller instanceof OverrideProvider)) {
            return false;
         }

         OverrideProvider controller = (OverrideProvider)this.server.controller;
         return controller.isInProgress();
      }

      public boolean isInCustomMode() {
         return this.inCustomMode;
      }

      @Override
      public ChunkProvider2 getChunkSource() {
         // Returns the same LoadingContext that getChunkProvider casts, so callers of either see
         // one provider.
         return this.getChunkProvider();
      }

      /**
       * Returns the table entry selected by id, decoding it on first use and caching it; later
       * calls for the same slot return the cache and ignore seed.
       */
      private static String decodeString(int id, int seed) {
         // The low 16 bits of id XOR 0xdf53 give the slot, which must fall in 0–13 or the array
         // access throws.
         int index = (id ^ 0xffffdf53) & 0xffff;
         if(decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int key;
            // The first char's low byte selects one of 256 keys; the default branch covers value
            // 255.
            switch(chars[0] & 0xff) {
            case 0:
               key = 224;
               break;
            case 1:
               key = 73;
               break;
            case 2:
               key = 127;
               break;
            case 3:
               key = 219;
               break;
            case 4:
               key = 203;
               break;
            case 5:
               key = 107;
               break;
            case 6:
               key = 126;
               break;
            case 7:
               key = 6;
               break;
            case 8:
               key = 12;
               break;
            case 9:
               key = 202;
               break;
            case 10:
               key = 158;
               break;
            case 11:
               key = 29;
               break;
            case 12:
               key = 119;
               break;
            case 13:
               key = 94;
               break;
            case 14:
               key = 171;
               break;
            case 15:
               key = 21;
               break;
            case 16:
               key = 247;
               break;
            case 17:
               key = 231;
               break;
            case 18:
               key = 169;
               break;
            case 19:
               key = 16;
               break;
            case 20:
               key = 23;
               break;
            case 21:
               key = 86;
               break;
            case 22:
               key = 72;
               break;
            case 23:
               key = 22;
               break;
            case 24:
               key = 213;
               break;
            case 25:
               key = 161;
               break;
            case 26:
               key = 149;
               break;
            case 27:
               key = 31;
               break;
            case 28:
               key = 53;
               break;
            case 29:
               key = 135;
               break;
            case 30:
               key = 214;
               break;
            case 31:
               key = 9;
               break;
            case 32:
               key = 170;
               break;
            case 33:
               key = 235;
               break;
            case 34:
               key = 243;
               break;
            case 35:
               key = 49;
               break;
            case 36:
               key = 27;
               break;
            case 37:
               key = 57;
               break;
            case 38:
               key = 64;
               break;
            case 39:
               key = 102;
               break;
            case 40:
               key = 43;
               break;
            case 41:
               key = 24;
               break;
            case 42:
               key = 11;
               break;
            case 43:
               key = 87;
               break;
            case 44:
               key = 1;
               break;
            case 45:
               key = 241;
               break;
            case 46:
               key = 105;
               break;
            case 47:
               key = 97;
               break;
            case 48:
               key = 143;
               break;
            case 49:
               key = 84;
               break;
            case 50:
               key = 62;
               break;
            case 51:
               key = 112;
               break;
            case 52:
               key = 74;
               break;
            case 53:
               key = 254;
               break;
            case 54:
               key = 106;
               break;
            case 55:
               key = 93;
               break;
            case 56:
               key = 220;
               break;
            case 57:
               key = 211;
               break;
            case 58:
               key = 165;
               break;
            case 59:
               key = 110;
               break;
            case 60:
               key = 98;
               break;
            case 61:
               key = 205;
               break;
            case 62:
               key = 82;
               break;
            case 63:
               key = 131;
               break;
            case 64:
               key = 140;
               break;
            case 65:
               key = 250;
               break;
            case 66:
               key = 238;
               break;
            case 67:
               key = 37;
               break;
            case 68:
               key = 115;
               break;
            case 69:
               key = 100;
               break;
            case 70:
               key = 188;
               break;
            case 71:
               key = 17;
               break;
            case 72:
               key = 186;
               break;
            case 73:
               key = 18;
               break;
            case 74:
               key = 155;
               break;
            case 75:
               key = 68;
               break;
            case 76:
               key = 157;
               break;
            case 77:
               key = 55;
               break;
            case 78:
               key = 113;
               break;
            case 79:
               key = 20;
               break;
            case 80:
               key = 153;
               break;
            case 81:
               key = 151;
               break;
            case 82:
               key = 249;
               break;
            case 83:
               key = 47;
               break;
            case 84:
               key = 125;
               break;
            case 85:
               key = 51;
               break;
            case 86:
               key = 25;
               break;
            case 87:
               key = 190;
               break;
            case 88:
               key = 199;
               break;
            case 89:
               key = 36;
               break;
            case 90:
               key = 207;
               break;
            case 91:
               key = 208;
               break;
            case 92:
               key = 39;
               break;
            case 93:
               key = 95;
               break;
            case 94:
               key = 89;
               break;
            case 95:
               key = 124;
               break;
            case 96:
               key = 121;
               break;
            case 97:
               key = 129;
               break;
            case 98:
               key = 42;
               break;
            case 99:
               key = 222;
               break;
            case 100:
               key = 78;
               break;
            case 101:
               key = 134;
               break;
            case 102:
               key = 198;
               break;
            case 103:
               key = 181;
               break;
            case 104:
               key = 178;
               break;
            case 105:
               key = 88;
               break;
            case 106:
               key = 180;
               break;
            case 107:
               key = 168;
               break;
            case 108:
               key = 0;
               break;
            case 109:
               key = 65;
               break;
            case 110:
               key = 236;
               break;
            case 111:
               key = 48;
               break;
            case 112:
               key = 221;
               break;
            case 113:
               key = 122;
               break;
            case 114:
               key = 226;
               break;
            case 115:
               key = 35;
               break;
            case 116:
               key = 184;
               break;
            case 117:
               key = 66;
               break;
            case 118:
               key = 209;
               break;
            case 119:
               key = 183;
               break;
            case 120:
               key = 54;
               break;
            case 121:
               key = 61;
               break;
            case 122:
               key = 56;
               break;
            case 123:
               key = 10;
               break;
            case 124:
               key = 79;
               break;
            case 125:
               key = 32;
               break;
            case 126:
               key = 166;
               break;
            case 127:
               key = 30;
               break;
            case 128:
               key = 173;
               break;
            case 129:
               key = 109;
               break;
            case 130:
               key = 130;
               break;
            case 131:
               key = 41;
               break;
            case 132:
               key = 44;
               break;
            case 133:
               key = 187;
               break;
            case 134:
               key = 182;
               break;
            case 135:
               key = 225;
               break;
            case 136:
               key = 133;
               break;
            case 137:
               key = 117;
               break;
            case 138:
               key = 142;
               break;
            case 139:
               key = 2;
               break;
            case 140:
               key = 218;
               break;
            case 141:
               key = 175;
               break;
            case 142:
               key = 101;
               break;
            case 143:
               key = 232;
               break;
            case 144:
               key = 210;
               break;
            case 145:
               key = 3;
               break;
            case 146:
               key = 103;
               break;
            case 147:
               key = 193;
               break;
            case 148:
               key = 85;
               break;
            case 149:
               key = 141;
               break;
            case 150:
               key = 60;
               break;
            case 151:
               key = 201;
               break;
            case 152:
               key = 137;
               break;
            case 153:
               key = 215;
               break;
            case 154:
               key = 146;
               break;
            case 155:
               key = 172;
               break;
            case 156:
               key = 223;
               break;
            case 157:
               key = 19;
               break;
            case 158:
               key = 5;
               break;
            case 159:
               key = 244;
               break;
            case 160:
               key = 216;
               break;
            case 161:
               key = 99;
               break;
            case 162:
               key = 163;
               break;
            case 163:
               key = 108;
               break;
            case 164:
               key = 246;
               break;
            case 165:
               key = 67;
               break;
            case 166:
               key = 45;
               break;
            case 167:
               key = 33;
               break;
            case 168:
               key = 4;
               break;
            case 169:
               key = 132;
               break;
            case 170:
               key = 191;
               break;
            case 171:
               key = 148;
               break;
            case 172:
               key = 80;
               break;
            case 173:
               key = 234;
               break;
            case 174:
               key = 136;
               break;
            case 175:
               key = 104;
               break;
            case 176:
               key = 167;
               break;
            case 177:
               key = 162;
               break;
            case 178:
               key = 196;
               break;
            case 179:
               key = 91;
               break;
            case 180:
               key = 185;
               break;
            case 181:
               key = 139;
               break;
            case 182:
               key = 195;
               break;
            case 183:
               key = 128;
               break;
            case 184:
               key = 204;
               break;
            case 185:
               key = 13;
               break;
            case 186:
               key = 28;
               break;
            case 187:
               key = 8;
               break;
            case 188:
               key = 92;
               break;
            case 189:
               key = 7;
               break;
            case 190:
               key = 233;
               break;
            case 191:
               key = 144;
               break;
            case 192:
               key = 200;
               break;
            case 193:
               key = 26;
               break;
            case 194:
               key = 174;
               break;
            case 195:
               key = 154;
               break;
            case 196:
               key = 176;
               break;
            case 197:
               key = 111;
               break;
            case 198:
               key = 52;
               break;
            case 199:
               key = 212;
               break;
            case 200:
               key = 227;
               break;
            case 201:
               key = 206;
               break;
            case 202:
               key = 160;
               break;
            case 203:
               key = 189;
               break;
            case 204:
               key = 240;
               break;
            case 205:
               key = 252;
               break;
            case 206:
               key = 90;
               break;
            case 207:
               key = 76;
               break;
            case 208:
               key = 253;
               break;
            case 209:
               key = 150;
               break;
            case 210:
               key = 46;
               break;
            case 211:
               key = 138;
               break;
            case 212:
               key = 38;
               break;
            case 213:
               key = 251;
               break;
            case 214:
               key = 75;
               break;
            case 215:
               key = 179;
               break;
            case 216:
               key = 255;
               break;
            case 217:
               key = 14;
               break;
            case 218:
               key = 114;
               break;
            case 219:
               key = 34;
               break;
            case 220:
               key = 71;
               break;
            case 221:
               key = 194;
               break;
            case 222:
               key = 63;
               break;
            case 223:
               key = 123;
               break;
            case 224:
               key = 230;
               break;
            case 225:
               key = 248;
               break;
            case 226:
               key = 147;
               break;
            case 227:
               key = 245;
               break;
            case 228:
               key = 229;
               break;
            case 229:
               key = 15;
               break;
            case 230:
               key = 239;
               break;
            case 231:
               key = 118;
               break;
            case 232:
               key = 50;
               break;
            case 233:
               key = 40;
               break;
            case 234:
               key = 217;
               break;
            case 235:
               key = 77;
               break;
            case 236:
               key = 116;
               break;
            case 237:
               key = 237;
               break;
            case 238:
               key = 159;
               break;
            case 239:
               key = 59;
               break;
            case 240:
               key = 69;
               break;
            case 241:
               key = 70;
               break;
            case 242:
               key = 120;
               break;
            case 243:
               key = 228;
               break;
            case 244:
               key = 83;
               break;
            case 245:
               key = 177;
               break;
            case 246:
               key = 145;
               break;
            case 247:
               key = 96;
               break;
            case 248:
               key = 192;
               break;
            case 249:
               key = 81;
               break;
            case 250:
               key = 164;
               break;
            case 251:
               key = 152;
               break;
            case 252:
               key = 58;
               break;
            case 253:
               key = 197;
               break;
            case 254:
               key = 156;
               break;
            default:
               key = 242;
               break;
            }

            // Both rolling keys start from a seed byte minus the selected key, wrapped into 0–255;
            // example: seed byte 10 with key 200 gives -190, plus 256 is 66.
            int evenKey = (seed & 0xff) - key;
            if(evenKey < 0) {
               evenKey += 256;
            }

            int oddKey = ((seed & 0xffff) >>> 8) - key;
            if(oddKey < 0) {
               oddKey += 256;
            }

            // Even and odd positions use separate keys; after each char, its key is rotated right
            // by 3 within 8 bits and XORed with the decoded char, so each later char depends on
            // all earlier ones at the same parity.
            for(int i = 0; i < chars.length; i++) {
               if(i % 2 == 0) {
                  chars[i] = (char)(chars[i] ^ evenKey);
                  evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
               } else {
                  chars[i] = (char)(chars[i] ^ oddKey);
                  oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
               }
            }

            // Interning and caching make repeated lookups return the same String instance.
            decodedStrings[index] = new String(chars).intern();
         }

         return decodedStrings[index];
      }
}
