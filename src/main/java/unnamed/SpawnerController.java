/*
 * Manages one tracked PhaseController entity kept near (0, 128, 0): it shows the entity's health
 * ratio to nearby players through a tracked attribute, spawns or re-adopts the entity when it is
 * missing, and builds or clears a bedrock portal structure around a cached origin position. The
 * constructor restores state from an NbtCompound and writeNbt stores it again under the same keys.
 * update() is the repeated driver, and its counters count calls to it. The other public methods
 * are entity callbacks that feed back into the shared flags (needsRefresh, done, targetUuid,
 * phase). A spawn sequence starts in processSpawns and setMembers, advances through phase.tick and
 * setPhase, and ends when setPhase receives RespawnPhase.END.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.ContiguousSet;
import com.google.common.collect.DiscreteDomain;
import com.google.common.collect.Lists;
import com.google.common.collect.Range;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SpawnerController {
   private static final Logger LOGGER;
   /**
    * Player filter used when rebuilding the tracker's listener set; it is built at the end of the
    * static initializer.
    */
   private static final Predicate AREA_PREDICATE;
   /**
    * Listeners of this tracker are the players that update() and setPhase act on. Its value is the
    * target's health fraction, and it stops notifying while needsRefresh is set.
    */
   private final TrackedAttributeInstance tracker;
   private final World world;
   /**
    * Integer slot indices for gateways; spawnNextGateway consumes them from the end until the list
    * is empty.
    */
   private final List slots;
   /**
    * Calls to update() since onEntityTick last saw the target; at 1200 the target is looked up
    * again.
    */
   private int spawnTimer;
   private int entityCount;
   /**
    * Counts calls to update() up to 100, then countEntities runs and zeroes it.
    */
   private int failCount;
   /**
    * Counts calls to update() up to 20, then the listener set is rebuilt.
    */
   private int attempts;
   /**
    * While true, update() skips the target lookup and spawn block, and processSpawns is allowed to
    * start a sequence.
    */
   private boolean needsRefresh;
   private boolean done;
   private UUID targetUuid;
   /**
    * True only until the first update() that has listeners; that call does the one-time world
    * scan.
    */
   private boolean running;
   /**
    * Cached portal position; once set by placePortal or findSpawnPosition it is reused and never
    * cleared.
    */
   private BlockPos2 origin;
   private RespawnPhase phase;
   /**
    * Step counter passed to phase.tick, which raises it by one per call; setPhase and aborts reset
    * it to 0.
    */
   private int spawnIndex;
   /**
    * Entities gathered by processSpawns around the origin; while a sequence runs, a hit on one of
    * them aborts it.
    */
   private List members;
   private CubeMatcher config;
   /**
    * Filled once by the static initializer and indexed by decryptString.
    */
   private static final String[] encodedStrings;
   /**
    * Lazily filled cache so each table entry is decoded at most once.
    */
   private static final String[] decodedStrings;

   public SpawnerController(World world, NbtCompound nbt) {
      this.tracker = (TrackedAttributeInstance) (new TrackedAttributeInstance(new CallExpression2(decryptString(16817, 13875), new Object[0]), Operation.DEFAULT, Holder2.DEFAULT)).setHidden(true).setReactive(true);
      this.slots = Lists.newArrayList();
      this.running = true;
      this.world = world;
      // The key checked here is the same one read as a boolean on the next lines; when it is
      // absent, both flags default to true.
      if (nbt.hasKey(decryptString(16806, -20796), 99)) {
         if (nbt.hasUniqueId(decryptString(16815, -28051))) {
            this.targetUuid = nbt.getUniqueId(decryptString(16815, -28051));
         }

         this.needsRefresh = nbt.getBoolean(decryptString(16806, -20796));
         this.done = nbt.getBoolean(decryptString(16808, -2819));
         if (nbt.getBoolean(decryptString(16827, 23421))) {
            this.phase = RespawnPhase.START;
         }

         // Type id 10 guards the getCompound read below, so a missing or mistyped entry leaves
         // origin null.
         if (nbt.hasKey(decryptString(16829, -8341), 10)) {
            this.origin = ProfileNbt.nbtToBlockPos(nbt.getCompound(decryptString(16829, -8341)));
         }
      } else {
         this.needsRefresh = true;
         this.done = true;
      }

      // A list tag whose entries are read as ints (type 3) restores the remaining slots in saved
      // order.
      if (nbt.hasKey(decryptString(16831, -30319), 9)) {
         ListTag list = nbt.getList(decryptString(16831, -30319), 3);

         for(int i = 0; i < list.size(); ++i) {
            this.slots.add(list.getInt(i));
         }
      } else {
         // New state: slots 0 to 19. They are shuffled with a Random seeded from the world seed,
         // so every fresh start in the same world gets the same gateway order.
         this.slots.addAll(ContiguousSet.create(Range.closedOpen(0, 20), DiscreteDomain.integers()));
         Collections.shuffle(this.slots, new Random(world.getSeed()));
      }

      // A five-aisle pattern of seven rows each, where '#' matches bedrock. findSpawnPosition uses
      // cell (3, 3, 3) of a match as the portal centre.
      this.config = PatternBuilder.start()
              .aisle(new String[]{decryptString(16802, 18305), decryptString(16802, 18305), decryptString(16802, 18305), decryptString(16804, 30461), decryptString(16802, 18305), decryptString(16802, 18305), decryptString(16802, 18305)})
              .aisle(new String[]{decryptString(16802, 18305), decryptString(16802, 18305), decryptString(16802, 18305), decryptString(16804, 30461), decryptString(16802, 18305), decryptString(16802, 18305), decryptString(16802, 18305)})
              .aisle(new String[]{decryptString(16802, 18305), decryptString(16802, 18305), decryptString(16802, 18305), decryptString(16804, 30461), decryptString(16802, 18305), decryptString(16802, 18305), decryptString(16802, 18305)})
              .aisle(new String[]{decryptString(16818, -11326), decryptString(16830, -7481), decryptString(16813, 15523), decryptString(16824, -6560), decryptString(16813, 15523), decryptString(16830, -7481), decryptString(16818, -11326)})
              .aisle(new String[]{decryptString(16802, 18305), decryptString(16818, -11326), decryptString(16814, 5942), decryptString(16814, 5942), decryptString(16814, 5942), decryptString(16818, -11326), decryptString(16802, 18305)})
              .where('#', LazyResolver.filter(StatePredicate.forBlock(Blocks.BEDROCK))).build();
   }

   /**
    * Writes targetUuid only when set and origin only when known, and always writes both flags and
    * the current slot list.
    */
   public NbtCompound writeNbt() {
      NbtCompound nbtCompound = new NbtCompound();
      if (this.targetUuid != null) {
         nbtCompound.setUniqueId(decryptString(16815, -28051), this.targetUuid);
      }

      nbtCompound.setBoolean(decryptString(16806, -20796), this.needsRefresh);
      nbtCompound.setBoolean(decryptString(16808, -2819), this.done);
      if (this.origin != null) {
         nbtCompound.setTag(decryptString(16829, -8341), ProfileNbt.blockPosToNbt(this.origin));
      }

      ListTag listTag = new ListTag();

      for(Integer slot : (List<Integer>) this.slots) {
         listTag.append(new IntTag(slot));
      }

      nbtCompound.setTag(decryptString(16831, -30319), listTag);
      return nbtCompound;
   }

   public void update() {
      // The tracker notifies players only while no refresh is pending.
      this.tracker.setNotifying(!this.needsRefresh);
      if (++this.attempts >= 20) {
         this.pruneStaleEntities();
         this.attempts = 0;
      }

      // With no nearby players nothing below runs, so the scan, spawn checks and phase ticking all
      // wait until a player is in range.
      if (this.tracker.getListeners().isEmpty()) {
         return;
      }

      // One-time setup. It decides from loaded chunks whether a TileEntityDefault already exists
      // (done) and whether a live PhaseController exists. An existing controller is killed when no
      // such block entity was found.
      if (this.running) {
         LOGGER.info(decryptString(16811, -29562));
         this.loadNearbyChunks();
         this.running = false;
         boolean found = this.hasNearbyTarget();
         if (found) {
            LOGGER.info(decryptString(16801, 1004));
            this.done = true;
         } else {
            LOGGER.info(decryptString(16826, 2936));
            this.done = false;
            this.placePortal(false);
         }

         List list = this.world.getEntities(PhaseController.class, Predicates2.ALIVE);
         if (list.isEmpty()) {
            this.needsRefresh = true;
         } else {
            PhaseController entity = (PhaseController) list.get(0);
            this.targetUuid = entity.getUuid();
            LOGGER.info(decryptString(16807, 28121), entity);
            this.needsRefresh = false;
            if (!found) {
               LOGGER.info(decryptString(16809, -30168));
               entity.setDead();
               this.targetUuid = null;
            }
         }

         // On a fresh run with no block entity and no controller, both flags would block spawning;
         // clearing needsRefresh here lets the block below spawn the first target.
         if (!this.done && this.needsRefresh) {
            this.needsRefresh = false;
         }
      }

      if (this.phase != null) {
         // members is null when phase was restored from NBT. Here the sequence is reset and
         // processSpawns is asked to start one again.
         if (this.members == null) {
            this.phase = null;
            this.processSpawns();
         }

         this.phase.tick(this.world, this, this.members, this.spawnIndex++, this.origin);
      }

      if (this.needsRefresh) {
         return;
      }

      // Runs when no target is known or the target has not reported through onEntityTick for 1200
      // calls. It adopts an existing live controller before spawning a new one, so duplicates are
      // avoided.
      if (this.targetUuid == null || ++this.spawnTimer >= 1200) {
         this.loadNearbyChunks();
         List list = this.world.getEntities(PhaseController.class, Predicates2.ALIVE);
         if (list.isEmpty()) {
            LOGGER.debug(decryptString(16812, -163));
            this.spawnTarget();
         } else {
            LOGGER.debug(decryptString(16803, -495));
            this.targetUuid = ((PhaseController) list.get(0)).getUuid();
         }

         this.spawnTimer = 0;
      }

      if (++this.failCount >= 100) {
         this.countEntities();
         this.failCount = 0;
      }
   }

   /**
    * Precondition: a sequence must already be running, otherwise it throws. Passing END finishes
    * the sequence, spawns a fresh target and fires the summon trigger for every current listener.
    */
   protected void setPhase(RespawnPhase phaseArg) {
      if (this.phase == null) {
         throw new IllegalStateException(decryptString(16819, 32614));
      }

      this.spawnIndex = 0;
      if (phaseArg == RespawnPhase.END) {
         this.phase = null;
         this.needsRefresh = false;
         PhaseController entity = this.spawnTarget();

         for(Player3 serverPlayerEntity : (Collection<Player3>) this.tracker.getListeners()) {
            CriteriaTriggers.SUMMONED_ENTITY.trigger(serverPlayerEntity, entity);
         }
      } else {
         this.phase = phaseArg;
      }
   }

   /**
    * Walks the 17 by 17 block of chunks from -8 to 8 on both axes and returns true on the first
    * TileEntityDefault found; getChunk loads chunks as needed.
    */
   private boolean hasNearbyTarget() {
      for(int i = -8; i <= 8; ++i) {
         for(int j = -8; j <= 8; ++j) {
            Chunk worldChunk = this.world.getChunk(i, j);

            for(TileEntity blockEntity : worldChunk.getTileEntityMap().values()) {
               if (blockEntity instanceof TileEntityDefault) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Tries the pattern at each TileEntityDefault in the same chunk square and returns the first
    * match. Otherwise it scans the column at SurfaceRingFeature.origin and returns null if nothing
    * matches.
    */
   @Nullable
   private Match findSpawnPosition() {
      for(int i = -8; i <= 8; ++i) {
         for(int j = -8; j <= 8; ++j) {
            Chunk worldChunk = this.world.getChunk(i, j);

            for(TileEntity blockEntity : worldChunk.getTileEntityMap().values()) {
               if (blockEntity instanceof TileEntityDefault) {
                  Match match = this.config.find(this.world, new BlockPos2(blockEntity.getPos()));
                  if (match != null) {
                     BlockPos2 blockPos = new BlockPos2(match.getCell(3, 3, 3).getKey());
                     // A block-entity match fills an empty origin only when its centre lies on x =
                     // 0 and z = 0; other matches are still returned, but the origin is left
                     // alone.
                     if (this.origin == null && blockPos.getX() == 0 && blockPos.getZ() == 0) {
                        this.origin = blockPos;
                     }

                     return match;
                  }
               }
            }
         }
      }

      // Fall back to scanning the centre column from its top down.
      for(int y = this.world.getHeight(SurfaceRingFeature.origin).getY(); y >= 0; --y) {
         Match match = this.config.find(this.world, new BlockPos2(SurfaceRingFeature.origin.getX(), y, SurfaceRingFeature.origin.getZ()));
         if (match != null) {
            // Any column match fills an empty origin, because the column is already fixed at
            // SurfaceRingFeature.origin.
            if (this.origin == null) {
               this.origin = new BlockPos2(match.getCell(3, 3, 3).getKey());
            }

            return match;
         }
      }

      return null;
   }

   /**
    * Loads the same chunk square the scans use, so later entity queries see loaded chunks.
    */
   private void loadNearbyChunks() {
      for(int i = -8; i <= 8; ++i) {
         for(int j = -8; j <= 8; ++j) {
            this.world.getChunk(i, j);
         }
      }
   }

   /**
    * Adds every matching player as a listener, then removes listeners that no longer match. The
    * listener set ends up equal to the players AREA_PREDICATE accepts.
    */
   private void pruneStaleEntities() {
      Set set = Sets.newHashSet();
      Iterator iterator = this.world.getPlayers(Player3.class, AREA_PREDICATE).iterator();

      while(iterator.hasNext()) {
         Player3 serverPlayerEntity = (Player3) iterator.next();
         this.tracker.addListener(serverPlayerEntity);
         set.add(serverPlayerEntity);
      }

      Set set2 = Sets.newHashSet(this.tracker.getListeners());
      set2.removeAll(set);

      for(Player3 serverPlayerEntity2 : (Set<Player3>) set2) {
         this.tracker.removeListener(serverPlayerEntity2);
      }
   }

   /**
    * Sums Entity2 counts over every area box and stores the total in entityCount; an entity inside
    * two boxes is added once per box.
    */
   private void countEntities() {
      this.failCount = 0;
      this.entityCount = 0;
      EntityBounds[] areas = OutpostFeature.getAreas(this.world);

      for(EntityBounds area : areas) {
         this.entityCount += this.world.getEntitiesWithinBox(Entity2.class, area.getBox()).size();
      }

      LOGGER.debug(decryptString(16816, 315), this.entityCount);
   }

   /**
    * Acts only for the tracked target. It zeroes the displayed value, builds the portal in its
    * goToSurface form and opens the next gateway. The block at the surface of
    * SurfaceRingFeature.origin is placed only while done is still false, so only the first
    * completion places it.
    */
   public void onEntityLoaded(PhaseController entity) {
      if (entity.getUuid().equals(this.targetUuid)) {
         this.tracker.setValue(0.0F);
         this.tracker.setNotifying(false);
         this.placePortal(true);
         this.spawnNextGateway();
         if (!this.done) {
            this.world.setBlockState(this.world.getHeight(SurfaceRingFeature.origin), Blocks.DRAGON_EGG.getDefaultState());
         }

         this.done = true;
         this.needsRefresh = true;
      }
   }

   /**
    * Slot s maps to angle 2(-pi + s*pi/20) on a radius-96 circle, so the 20 slots are 18 degrees
    * apart. Slot 0 gives (96, 75, 0) and slot 5 gives (0, 75, 96); the int cast truncates
    * near-zero cosines and sines to 0. Nothing is placed once every slot is used.
    */
   private void spawnNextGateway() {
      if (this.slots.isEmpty()) {
         return;
      }

      int slot = (Integer) this.slots.remove(this.slots.size() - 1);
      // Slots are spread over a circle of radius 96 around the centre.
      int x = (int) (96.0D * Math.cos(2.0D * (-3.141592653589793D + 0.15707963267948966D * slot)));
      int z = (int) (96.0D * Math.sin(2.0D * (-3.141592653589793D + 0.15707963267948966D * slot)));
      this.spawnGatewayAt(new BlockPos2(x, 75, z));
   }

   private void spawnGatewayAt(BlockPos2 pos) {
      this.world.playEvent(3000, pos, 0);
      // Each gateway gets a fresh unseeded Random, so its layout is not tied to the world seed.
      new NeighbourSpreadFeature().place(this.world, new Random(), pos);
   }

   /**
    * Computes origin only if it is still unknown. It starts one block below the surface at
    * SurfaceRingFeature.origin and steps down through bedrock while staying above sea level; the
    * result is cached for every later call.
    */
   private void placePortal(boolean goToSurface) {
      SurfaceRingFeature feature = new SurfaceRingFeature(goToSurface);
      if (this.origin == null) {
         this.origin = this.world.getHeight(SurfaceRingFeature.origin).down();

         while(this.world.getBlockState(this.origin).getBlock() == Blocks.BEDROCK && this.origin.getY() > this.world.getSeaLevel()) {
            this.origin = this.origin.down();
         }
      }

      feature.generate(this.world, new Random(), this.origin);
   }

   private PhaseController spawnTarget() {
      // Loads the chunk at the spawn point before the entity is added there.
      this.world.getChunk(new BlockPos2(0, 128, 0));
      PhaseController ffForge = new PhaseController(this.world);
      ffForge.getPhaseManager().setPhase(PhaseType.HOLDING_PATTERN);
      // Fixed at (0, 128, 0) with a random yaw in [0, 360) and zero pitch.
      ffForge.setLocationAndAngles(0.0D, 128.0D, 0.0D, this.world.random.nextFloat() * 360.0F, 0.0F);
      this.world.spawnEntity(ffForge);
      // The new entity becomes the target straight away, so the next update() sees a known
      // targetUuid.
      this.targetUuid = ffForge.getUuid();
      return ffForge;
   }

   /**
    * For the target only: sets the shown value to health over max health (for example, 50 of 200
    * gives 0.25) and resets spawnTimer, so the 1200-call lookup in update() only fires once the
    * target stops ticking.
    */
   public void onEntityTick(PhaseController entity) {
      if (entity.getUuid().equals(this.targetUuid)) {
         this.tracker.setValue(entity.getHealth() / entity.getMaxHealth());
         this.spawnTimer = 0;
         if (entity.hasCustomName()) {
            this.tracker.setBase(new ReferenceExpression(entity.getCustomName()));
         }
      }
   }

   public int getEntityCount() {
      return this.entityCount;
   }

   public void onEntityInteract(Entity2 interactor, DamageSource source) {
      // While a sequence runs, a hit on one of its members aborts it and rebuilds the portal; any
      // other hit is passed on to the target entity.
      if (this.phase != null && this.members.contains(interactor)) {
         LOGGER.debug(decryptString(16805, -6164));
         this.phase = null;
         this.spawnIndex = 0;
         this.clearEntityTargets();
         this.placePortal(true);
      } else {
         this.countEntities();
         // The cast means world must be a ServerWorld here; a lookup that finds nothing or a
         // different type skips the callback.
         Entity2 entity = ((ServerWorld) this.world).getEntity(this.targetUuid);
         if (entity instanceof PhaseController) {
            ((PhaseController) entity).onMemberDestroyed(interactor, new BlockPos2(interactor), source);
         }
      }
   }

   public boolean isDone() {
      return this.done;
   }

   /**
    * Starts a sequence only when a refresh is pending and none is running. If origin is unknown it
    * searches for a portal match, and if that fails it builds a portal, either of which fills
    * origin.
    */
   public void processSpawns() {
      if (!this.needsRefresh) {
         return;
      }

      if (this.phase != null) {
         return;
      }

      BlockPos2 blockPos = this.origin;
      if (blockPos == null) {
         LOGGER.debug(decryptString(16810, -3918));
         Match result = this.findSpawnPosition();
         if (result == null) {
            LOGGER.debug(decryptString(16825, 14290));
            this.placePortal(true);
         } else {
            LOGGER.debug(decryptString(16800, -18848));
         }

         blockPos = this.origin;
      }

      List list = Lists.newArrayList();
      BlockPos2 above = blockPos.up(1);
      Iterator iterator = Arrays.asList(Direction.HORIZONTALS).iterator();

      while(iterator.hasNext()) {
         Direction direction = (Direction) iterator.next();
         // Looks in the box two blocks out from the block above origin in each horizontal
         // direction. If any direction has no entity, it returns without starting, so every
         // direction must be occupied.
         List list2 = this.world.getEntitiesWithinBox(Entity2.class, new BoundingBox(above.offset(direction, 2)));
         if (list2.isEmpty()) {
            return;
         }

         list.addAll(list2);
      }

      LOGGER.debug(decryptString(16828, 6218));
      this.setMembers(list);
   }

   /**
    * Repeats processSpawns' guards because it clears structures and resets state, which must not
    * happen mid-sequence.
    */
   private void setMembers(List members) {
      if (!this.needsRefresh) {
         return;
      }

      if (this.phase != null) {
         return;
      }

      // Clear every matching portal structure before starting.
      for(Match area = this.findSpawnPosition(); area != null; area = this.findSpawnPosition()) {
         for(int i = 0; i < this.config.getWidth(); ++i) {
            for(int j = 0; j < this.config.getHeight(); ++j) {
               for(int k = 0; k < this.config.getDepth(); ++k) {
                  LazyResolver location = area.getCell(i, j, k);
                  if (location.getValue().getBlock() == Blocks.BEDROCK || location.getValue().getBlock() == Blocks.END_PORTAL) {
                     this.world.setBlockState(location.getKey(), Blocks.AIR.getDefaultState());
                  }
               }
            }
         }
      }

      // Rebuilds the portal in its non-surface form after clearing, then stores members so
      // update() starts ticking the new phase.
      this.phase = RespawnPhase.START;
      this.spawnIndex = 0;
      this.placePortal(false);
      this.members = members;
   }

   /**
    * Turns off the bottom display and clears the beam target of every PulsingEntity inside each
    * area box.
    */
   public void clearEntityTargets() {
      EntityBounds[] areas = OutpostFeature.getAreas(this.world);

      for(EntityBounds area : areas) {
         List list = this.world.getEntitiesWithinBox(PulsingEntity.class, area.getBox());

         for(PulsingEntity entity : (List<PulsingEntity>) list) {
            entity.setShowBottom(false);
            entity.setBeamTarget(null);
         }
      }
   }

   // Unpacks the string table; each piece after the first is preceded by a char holding its length.
   static {
      String[] parts = new String[28];
      int partIndex = 0;
      String source = "";
      int sourceLength = "".length();
      char step = '-';
      int pos = -1;
      int mask = 1;
      boolean secondSource = false;

      while(true) {
         ++pos;
         String piece = source.substring(pos, pos + step);
         char[] chars = piece.toCharArray();
         int ci = 0;

         do {
            int key;
            switch (ci % 7) {
               case 0:
                  key = 43;
                  break;
               case 1:
                  key = 123;
                  break;
               case 2:
                  key = 39;
                  break;
               case 3:
                  key = 108;
                  break;
               case 4:
                  key = 61;
                  break;
               case 5:
                  key = 102;
                  break;
               default:
                  key = 79;
            }

            chars[ci] = (char) (chars[ci] ^ (mask ^ key));
            ++ci;
         } while(ci < chars.length);

         parts[partIndex++] = (new String(chars)).intern();
         pos += step;
         if (pos < sourceLength) {
            step = source.charAt(pos);
            continue;
         }

         if (secondSource) {
            break;
         }

         source = "";
         sourceLength = "".length();
         step = 'D';
         pos = -1;
         mask = 94;
         secondSource = true;
      }

      // LOGGER and AREA_PREDICATE are assigned only after the string tables, so anything using
      // them runs after the tables exist.
      encodedStrings = parts;
      decodedStrings = new String[28];
      LOGGER = LogManager.getLogger();
      // Guava's and requires both Predicates2.ALIVE and the distance check centred on (0, 128, 0)
      // with 192.0 to accept a player.
      AREA_PREDICATE = Predicates.and(Predicates2.ALIVE, Predicates2.withinDistance(0.0D, 128.0D, 0.0D, 192.0D));
   }

   /**
    * id XOR 16809 gives the table slot; for example, 16800 gives 9. The first character's low byte
    * selects a key from the switch table. Each result is interned and cached in decodedStrings, so
    * later calls for the same id return it directly.
    */
   private static String decryptString(int id, int salt) {
      int index = id ^ 16809;
      int slot = index & '\uffff';
      if (decodedStrings[slot] == null) {
         char[] letters = encodedStrings[slot].toCharArray();

         int key;
         switch (letters[0] & 255) {
            case 0 -> key = 75;
            case 1 -> key = 93;
            case 2 -> key = 115;
            case 3 -> key = 15;
            case 4 -> key = 48;
            case 5 -> key = 218;
            case 6 -> key = 161;
            case 7 -> key = 231;
            case 8 -> key = 190;
            case 9 -> key = 176;
            case 10 -> key = 252;
            case 11 -> key = 55;
            case 12 -> key = 98;
            case 13 -> key = 50;
            case 14 -> key = 99;
            case 15 -> key = 120;
            case 16 -> key = 228;
            case 17 -> key = 162;
            case 18 -> key = 226;
            case 19 -> key = 207;
            case 20 -> key = 104;
            case 21 -> key = 3;
            case 22 -> key = 137;
            case 23 -> key = 71;
            case 24 -> key = 197;
            case 25 -> key = 222;
            case 26 -> key = 133;
            case 27 -> key = 78;
            case 28 -> key = 16;
            case 29 -> key = 135;
            case 30 -> key = 12;
            case 31 -> key = 100;
            case 32 -> key = 8;
            case 33 -> key = 177;
            case 34 -> key = 154;
            case 35 -> key = 39;
            case 36 -> key = 243;
            case 37 -> key = 114;
            case 38 -> key = 17;
            case 39 -> key = 131;
            case 40 -> key = 97;
            case 41 -> key = 122;
            case 42 -> key = 208;
            case 43 -> key = 184;
            case 44 -> key = 156;
            case 45 -> key = 145;
            case 46 -> key = 65;
            case 47 -> key = 124;
            case 48 -> key = 87;
            case 49 -> key = 77;
            case 50 -> key = 247;
            case 51 -> key = 67;
            case 52 -> key = 24;
            case 53 -> key = 7;
            case 54 -> key = 203;
            case 55 -> key = 229;
            case 56 -> key = 241;
            case 57 -> key = 27;
            case 58 -> key = 80;
            case 59 -> key = 36;
            case 60 -> key = 101;
            case 61 -> key = 116;
            case 62 -> key = 216;
            case 63 -> key = 183;
            case 64 -> key = 233;
            case 65 -> key = 26;
            case 66 -> key = 51;
            case 67 -> key = 10;
            case 68 -> key = 72;
            case 69 -> key = 60;
            case 70 -> key = 42;
            case 71 -> key = 9;
            case 72 -> key = 142;
            case 73 -> key = 46;
            case 74 -> key = 204;
            case 75 -> key = 92;
            case 76 -> key = 219;
            case 77 -> key = 155;
            case 78 -> key = 28;
            case 79 -> key = 199;
            case 80 -> key = 227;
            case 81 -> key = 58;
            case 82 -> key = 128;
            case 83 -> key = 113;
            case 84 -> key = 242;
            case 85 -> key = 119;
            case 86 -> key = 181;
            case 87 -> key = 41;
            case 88 -> key = 112;
            case 89 -> key = 191;
            case 90 -> key = 192;
            case 91 -> key = 158;
            case 92 -> key = 149;
            case 93 -> key = 18;
            case 94 -> key = 180;
            case 95 -> key = 206;
            case 96 -> key = 110;
            case 97 -> key = 31;
            case 98 -> key = 95;
            case 99 -> key = 157;
            case 100 -> key = 224;
            case 101 -> key = 61;
            case 102 -> key = 175;
            case 103 -> key = 4;
            case 104 -> key = 246;
            case 105 -> key = 86;
            case 106 -> key = 196;
            case 107 -> key = 91;
            case 108 -> key = 205;
            case 109 -> key = 23;
            case 110 -> key = 19;
            case 111 -> key = 237;
            case 112 -> key = 21;
            case 113 -> key = 193;
            case 114 -> key = 117;
            case 115 -> key = 11;
            case 116 -> key = 44;
            case 117 -> key = 198;
            case 118 -> key = 239;
            case 119 -> key = 185;
            case 120 -> key = 167;
            case 121 -> key = 45;
            case 122 -> key = 102;
            case 123 -> key = 223;
            case 124 -> key = 209;
            case 125 -> key = 6;
            case 126 -> key = 85;
            case 127 -> key = 35;
            case 128 -> key = 0;
            case 129 -> key = 121;
            case 130 -> key = 159;
            case 131 -> key = 179;
            case 132 -> key = 88;
            case 133 -> key = 57;
            case 134 -> key = 25;
            case 135 -> key = 5;
            case 136 -> key = 94;
            case 137 -> key = 249;
            case 138 -> key = 213;
            case 139 -> key = 195;
            case 140 -> key = 238;
            case 141 -> key = 14;
            case 142 -> key = 245;
            case 143 -> key = 147;
            case 144 -> key = 2;
            case 145 -> key = 144;
            case 146 -> key = 148;
            case 147 -> key = 54;
            case 148 -> key = 170;
            case 149 -> key = 139;
            case 150 -> key = 166;
            case 151 -> key = 74;
            case 152 -> key = 89;
            case 153 -> key = 140;
            case 154 -> key = 129;
            case 155 -> key = 165;
            case 156 -> key = 240;
            case 157 -> key = 109;
            case 158 -> key = 107;
            case 159 -> key = 143;
            case 160 -> key = 138;
            case 161 -> key = 62;
            case 162 -> key = 64;
            case 163 -> key = 194;
            case 164 -> key = 49;
            case 165 -> key = 255;
            case 166 -> key = 153;
            case 167 -> key = 178;
            case 168 -> key = 171;
            case 169 -> key = 174;
            case 170 -> key = 215;
            case 171 -> key = 214;
            case 172 -> key = 118;
            case 173 -> key = 150;
            case 174 -> key = 221;
            case 175 -> key = 236;
            case 176 -> key = 248;
            case 177 -> key = 130;
            case 178 -> key = 40;
            case 179 -> key = 83;
            case 180 -> key = 111;
            case 181 -> key = 160;
            case 182 -> key = 254;
            case 183 -> key = 29;
            case 184 -> key = 232;
            case 185 -> key = 32;
            case 186 -> key = 33;
            case 187 -> key = 76;
            case 188 -> key = 132;
            case 189 -> key = 200;
            case 190 -> key = 37;
            case 191 -> key = 202;
            case 192 -> key = 123;
            case 193 -> key = 211;
            case 194 -> key = 201;
            case 195 -> key = 106;
            case 196 -> key = 146;
            case 197 -> key = 105;
            case 198 -> key = 96;
            case 199 -> key = 250;
            case 200 -> key = 127;
            case 201 -> key = 1;
            case 202 -> key = 63;
            case 203 -> key = 151;
            case 204 -> key = 173;
            case 205 -> key = 126;
            case 206 -> key = 225;
            case 207 -> key = 70;
            case 208 -> key = 13;
            case 209 -> key = 186;
            case 210 -> key = 152;
            case 211 -> key = 108;
            case 212 -> key = 84;
            case 213 -> key = 20;
            case 214 -> key = 68;
            case 215 -> key = 217;
            case 216 -> key = 125;
            case 217 -> key = 53;
            case 218 -> key = 56;
            case 219 -> key = 59;
            case 220 -> key = 66;
            case 221 -> key = 163;
            case 222 -> key = 210;
            case 223 -> key = 43;
            case 224 -> key = 136;
            case 225 -> key = 47;
            case 226 -> key = 52;
            case 227 -> key = 234;
            case 228 -> key = 172;
            case 229 -> key = 253;
            case 230 -> key = 189;
            case 231 -> key = 38;
            case 232 -> key = 188;
            case 233 -> key = 103;
            case 234 -> key = 34;
            case 235 -> key = 220;
            case 236 -> key = 230;
            case 237 -> key = 141;
            case 238 -> key = 168;
            case 239 -> key = 182;
            case 240 -> key = 79;
            case 241 -> key = 82;
            case 242 -> key = 134;
            case 243 -> key = 244;
            case 244 -> key = 251;
            case 245 -> key = 22;
            case 246 -> key = 73;
            case 247 -> key = 164;
            case 248 -> key = 169;
            case 249 -> key = 69;
            case 250 -> key = 90;
            case 251 -> key = 81;
            case 252 -> key = 187;
            case 253 -> key = 235;
            case 254 -> key = 212;
            default -> key = 30;
         }

         // ka comes from the low byte of salt and kb from the next byte, each minus the selected
         // key and wrapped into 0 to 255. For example, a low byte of 10 with key 20 gives -10,
         // then 246.
         int ka = (salt & 255) - key;
         if (ka < 0) {
            ka += 256;
         }

         int kb = ((salt & '\uffff') >>> 8) - key;
         if (kb < 0) {
            kb += 256;
         }

         // Even positions use ka and odd positions use kb. After each character, that key is
         // rotated right by three bits within eight bits and XORed with the decoded character, so
         // every later key depends on the output so far.
         for(int i = 0; i < letters.length; ++i) {
            switch (i % 2) {
               case 0 -> {
                  letters[i] ^= (char) ka;
                  ka = ((ka >>> 3 | ka << 5) ^ letters[i]) & 255;
               }
               default -> {
                  letters[i] ^= (char) kb;
                  kb = ((kb >>> 3 | kb << 5) ^ letters[i]) & 255;
               }
            }
         }

         decodedStrings[slot] = (new String(letters)).intern();
      }

      return decodedStrings[slot];
   }
}
