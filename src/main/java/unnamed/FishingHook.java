/*
 * Models a thrown fishing hook that links itself to an angler, flies under gravity, and then
 * either hooks an entity, lodges against a block, or floats in liquid and runs a bite cycle. Each
 * onUpdate drives a small state machine over FishingState. FLYING ray-traces for hits on the
 * server, HOOKED_IN_ENTITY follows the caught entity, and BOBBING holds the hook near a target
 * height while handleBiting counts down nibble, approach and bite timers. The hooked entity
 * reaches clients as a data-manager integer holding its entity id plus one. reelIn ends the cast
 * by pulling the hooked entity or generating fishing loot during a bite, then removes the hook.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class FishingHook extends Entity2 {
   /**
    * Synced integer holding the hooked entity's id plus one, so the registered default of 0 means
    * nothing is hooked.
    */
   private static final DataKey
           hookedEntityKey = EntityDataManager.createKey(FishingHook.class, ItemRegistry.INTEGER);
   /**
    * Set on the server when the flight ray trace hits a block rather than an entity. It starts the
    * 1200-tick lifetime limit and stops flight motion.
    */
   private boolean caughtSomething;
   private int lifetime;
   private EntityPlayer angler;
   /**
    * Counts consecutive airborne flight ticks. The angler only becomes hookable once this reaches
    * 5, so the hook cannot catch its thrower right after the cast.
    */
   private int struggleTicks;
   /**
    * Ticks left in the bite window; while this is positive, reelIn produces loot.
    */
   private int biteWait;
   /**
    * Countdown before a fish starts approaching; the chance of a splash rises as it nears zero.
    */
   private int nibbleTimer;
   /**
    * Approach countdown. The wake is drawn moveTimer * 0.1 blocks away along angle, so it closes
    * in as the timer falls.
    */
   private int moveTimer;
   /**
    * Heading of the approaching fish in degrees, rolled when an approach starts and jittered each
    * tick.
    */
   private float angle;


   public Entity2 caughtEntity;
   private FishingState state = FishingState.FLYING;
   /**
    * Each point trims 100 ticks from every fresh nibble wait.
    */
   private int lure;
   /**
    * Added to the angler's own luck for the fishing loot roll.
    */
   private int luck;

   public FishingHook(World world, EntityPlayer angler, double x, double y, double z) {
      super(world);
      // The angler must be non-null, because attachAngler writes to its fishingHook field.
      this.attachAngler(angler);
      this.setPosition(x, y, z);
      // Matching the previous position to the current one keeps the first interpolated frame from
      // starting at stale values.
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
   }

   public EntityPlayer getAngler() {
      return this.angler;
   }

   public FishingHook(World world, EntityPlayer angler) {
      super(world);
      this.attachAngler(angler);
      this.placeAtAngler();
   }

   private void attachAngler(EntityPlayer player) {
      this.setSize(0.25F, 0.25F);
      this.noClip = true;
      this.angler = player;
      // Links both ways; setDead() clears the angler's side again.
      this.angler.fishingHook = this;
   }

   public void setLuck(int value) {
      this.luck = value;
   }

   public void setLure(int value) {
      this.lure = value;
   }

   private void placeAtAngler() {
      float pitch = this.angler.prevRotationPitch + (this.angler.rotationPitch - this.angler.prevRotationPitch);
      float yaw = this.angler.prevRotationYaw + (this.angler.rotationYaw - this.angler.prevRotationYaw);
      float yawCos = MathUtil2.cos(-yaw * 0.017453292F - 3.1415927F);
      float yawSin = MathUtil2.sin(-yaw * 0.017453292F - 3.1415927F);
      float pitchCos = -MathUtil2.cos(-pitch * 0.017453292F);
      float pitchSin = MathUtil2.sin(-pitch * 0.017453292F);
      // The hook starts at eye height, 0.3 blocks ahead along the horizontal look direction, which
      // is the same direction as the launch velocity set below.
      double x = this.angler.prevPosX + (this.angler.posX - this.angler.prevPosX) - yawSin * 0.3;
      double y = this.angler.prevPosY + (this.angler.posY - this.angler.prevPosY) + this.angler.getEyeHeight();
      double z = this.angler.prevPosZ + (this.angler.posZ - this.angler.prevPosZ) - yawCos * 0.3;
      this.setLocationAndAngles(x, y, z, yaw, pitch);
      this.motionX = (double)(-yawSin);
      // The vertical component is the tangent of the negated pitch, clamped to ±5. Looking level
      // with yaw 0 gives a velocity of (0, 0, 1) before scaling.
      this.motionY = (double)MathUtil2.clampFloat(-(pitchSin / pitchCos), -5.0F, 5.0F);
      this.motionZ = (double)(-yawCos);
      float length = MathUtil2.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
      // The scale is 0.6 / length + 0.5 plus slight Gaussian jitter, so a unit-length direction
      // leaves at about 1.1 blocks per tick.
      this.motionX *= 0.6 / length + 0.5 + this.rand.nextGaussian() * 0.0045;
      this.motionY *= 0.6 / length + 0.5 + this.rand.nextGaussian() * 0.0045;
      this.motionZ *= 0.6 / length + 0.5 + this.rand.nextGaussian() * 0.0045;
      float horizontal = MathUtil2.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
      this.rotationYaw = (float)(MathUtil2.atan2(this.motionX, this.motionZ) * 57.29577951308232);
      this.rotationPitch = (float)(MathUtil2.atan2(this.motionY, horizontal) * 57.29577951308232);
      this.prevRotationYaw = this.rotationYaw;
      this.prevRotationPitch = this.rotationPitch;
   }

   @Override
   protected void entityInit() {
      this.getDataManager().register(hookedEntityKey, Integer.valueOf(0));
   }

   @Override
   public void notifyDataManagerChange(IndexedTarget key) {
      if(hookedEntityKey.equals(key)) {
         int id = (Integer)this.getDataManager().get(hookedEntityKey);
         // A stored value of 43 resolves to entity 42, and 0 clears caughtEntity to null.
         this.caughtEntity = id > 0?this.world.getEntityAt(id - 1):null;
      }

      super.notifyDataManagerChange(key);
   }

   @Override
   public boolean isInRangeToRenderDist(double distanceSq) {
      double range = 64.0;
      // 4096 is 64 squared, matching the squared distance passed in.
      return distanceSq < 4096.0;
   }

   @Override
   public void setPositionAndRotationDirect(double x, double y, double z, float yaw, float pitch, int increments, boolean teleport) {}

   @Override
   public void onUpdate() {
      super.onUpdate();
      if(this.angler == null) {
         this.setDead();
         return;
      }

      // Only the server runs the rod and distance check, which removes the hook when it fails.
      if(!this.world.isRemote && this.isInOpenWater()) {
         return;
      }

      // lifetime only advances after a block hit, and the hook is removed after 1200 such ticks.
      if(this.caughtSomething) {
         ++this.lifetime;
         if(this.lifetime >= 1200) {
            this.setDead();
            return;
         }
      }

      float fishingBonus = 0.0F;
      BlockPos pos = new BlockPos(this);
      BlockState blockState = this.world.getBlockState(pos);
      // fishingBonus is read only inside SLAB_WOOD material. Elsewhere it stays 0, which keeps the
      // hook out of BOBBING and lets gravity apply below.
      if(blockState.getMaterial() == BlockBehavior.SLAB_WOOD) {
         fishingBonus = LiquidBlock.getFishingBonus(blockState, this.world, pos);
      }

      if(this.state == FishingState.FLYING) {
         if(this.caughtEntity != null) {
            this.motionX = 0.0;
            this.motionY = 0.0;
            this.motionZ = 0.0;
            this.state = FishingState.HOOKED_IN_ENTITY;
            return;
         }

         // Entering liquid damps the velocity and switches to BOBBING. The return skips movement
         // for this tick.
         if(fishingBonus > 0.0F) {
            this.motionX *= 0.3;
            this.motionY *= 0.2;
            this.motionZ *= 0.3;
            this.state = FishingState.BOBBING;
            return;
         }

         if(!this.world.isRemote) {
            this.checkHookCollision();
         }

         // Landing, hitting a wall or lodging in a block zeroes motion so the hook rests, and
         // resets struggleTicks so the angler is unhookable again.
         if(!this.caughtSomething && !this.onGround && !this.collidedHorizontally) {
            ++this.struggleTicks;
         } else {
            this.struggleTicks = 0;
            this.motionX = 0.0;
            this.motionY = 0.0;
            this.motionZ = 0.0;
         }
      } else {
         if(this.state == FishingState.HOOKED_IN_ENTITY) {
            if(this.caughtEntity != null) {
               // If the hooked entity died, the hook drops back to FLYING and falls from where it
               // is.
               if(this.caughtEntity.isDead) {
                  this.caughtEntity = null;
                  this.state = FishingState.FLYING;
               } else {
                  this.posX = this.caughtEntity.posX;
                  // The hook sits at 80% of the entity's height above its bounding-box bottom.
                  this.posY = this.caughtEntity.getBoundingBox().minY + (double)this.caughtEntity.height * 0.8;
                  this.posZ = this.caughtEntity.posZ;
                  this.setPosition(this.posX, this.posY, this.posZ);
               }
            }

            // Returning here skips gravity and movement, so the hook stays exactly where it was
            // placed.
            return;
         }

         if(this.state == FishingState.BOBBING) {
            this.motionX *= 0.9;
            this.motionZ *= 0.9;
            // offset is how far the next position lies above the target height pos.y +
            // fishingBonus. For example, posY 64.5 with motionY 0, block y 64 and bonus 0.2 gives
            // 0.3.
            double offset = this.posY + this.motionY - (double)pos.getY() - (double)fishingBonus;
            // Near-zero offsets are pushed to 0.1 in their own direction to keep the float moving.
            // An offset of exactly 0 stays 0, because signum(0) is 0.
            if(Math.abs(offset) < 0.01) {
               offset += Math.signum(offset) * 0.1;
            }

            // With offset 0.3 and a roll of 0.5, motionY drops by 0.03, a randomised spring back
            // toward the target height.
            this.motionY -= offset * (double)this.rand.nextFloat() * 0.2;
            if(!this.world.isRemote && fishingBonus > 0.0F) {
               this.handleBiting(pos);
            }
         }
      }

      // Gravity applies only outside the liquid material.
      if(blockState.getMaterial() != BlockBehavior.SLAB_WOOD) {
         this.motionY -= 0.03;
      }

      this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
      this.smoothRotation();
      double drag = 0.92;
      // Drag keeps 92% of the velocity each tick.
      this.motionX *= 0.92;
      this.motionY *= 0.92;
      this.motionZ *= 0.92;
      this.setPosition(this.posX, this.posY, this.posZ);
   }

   // Removes the hook and returns true once the angler can no longer hold the line.
   private boolean isInOpenWater() {
      // The angler must be alive, hold a SoundedUseBehavior item in either hand, and stand within
      // 32 blocks, since 1024 is 32 squared.
      ItemStack mainHand = this.angler.getHeldItemMainhand();
      ItemStack offHand = this.angler.getOffHandItem();
      boolean mainHandRod = mainHand.getItem() instanceof SoundedUseBehavior;
      boolean offHandRod = offHand.getItem() instanceof SoundedUseBehavior;
      if(!this.angler.isDead && this.angler.isEntityAlive() && (mainHandRod || offHandRod) && this.getDistanceSq(this.angler) <= 1024.0) {
         return false;
      }

      this.setDead();
      return true;
   }

   private void smoothRotation() {
      // Aims the hook along its velocity, then eases 20% of the way from the previous rotation.
      float horizontal = MathUtil2.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
      this.rotationYaw = (float)(MathUtil2.atan2(this.motionX, this.motionZ) * 57.29577951308232);
      this.rotationPitch = (float)(MathUtil2.atan2(this.motionY, horizontal) * 57.29577951308232);

      // These loops shift the previous angle by whole turns until it lies within 180 degrees of
      // the new one. Previous 170 and new -170 become previous -190, and easing gives -186 instead
      // of swinging the long way round.
      while(this.rotationPitch - this.prevRotationPitch < -180.0F) {
         this.prevRotationPitch -= 360.0F;
      }

      while(this.rotationPitch - this.prevRotationPitch >= 180.0F) {
         this.prevRotationPitch += 360.0F;
      }

      while(this.rotationYaw - this.prevRotationYaw < -180.0F) {
         this.prevRotationYaw -= 360.0F;
      }

      while(this.rotationYaw - this.prevRotationYaw >= 180.0F) {
         this.prevRotationYaw += 360.0F;
      }

      this.rotationPitch = this.prevRotationPitch + (this.rotationPitch - this.prevRotationPitch) * 0.2F;
      this.rotationYaw = this.prevRotationYaw + (this.rotationYaw - this.prevRotationYaw) * 0.2F;
   }

   private void checkHookCollision() {
      Vec3 start = new Vec3(this.posX, this.posY, this.posZ);
      Vec3 end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
      // Block hits are traced first. A hit shortens the segment, so entities behind a wall are not
      // tested.
      AiContext hit = this.world.rayTraceBlocks(start, end, false, true, false);
      start = new Vec3(this.posX, this.posY, this.posZ);
      end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
      if(hit != null) {
         end = new Vec3(hit.hitVec.xCoord, hit.hitVec.yCoord, hit.hitVec.zCoord);
      }

      Entity2 nearest = null;
      // Candidates come from the hook's box stretched along this tick's motion and grown by 1
      // block.
      List entities = this.world.getEntitiesExcept(this, this.getBoundingBox().expand(this.motionX, this.motionY, this.motionZ).grow(1.0));
      // 0.0 marks that no candidate has been accepted yet.
      double closest = 0.0;
      Iterator iterator = entities.iterator();

      while(iterator.hasNext()) {
         Entity2 entity = (Entity2)iterator.next();
         if(this.canHookEntity(entity) && (entity != this.angler || this.struggleTicks >= 5)) {
            // Each candidate's box is inflated by 0.3 before testing where the segment enters it;
            // the nearest entry point wins.
            BoundingBox box = entity.getBoundingBox().grow(0.30000001192092896);
            AiContext intercept = box.calculateIntercept(start, end);
            if(intercept != null) {
               double distance = start.distanceSquared(intercept.hitVec);
               if(distance < closest || closest == 0.0) {
                  nearest = entity;
                  closest = distance;
               }
            }
         }
      }

      if(nearest != null) {
         // A hit on an entity replaces any block hit.
         hit = new AiContext(nearest);
      }

      if(hit != null && hit.hand != HitType.MISS) {
         if(hit.hand == HitType.ENTITY) {
            // An entity hit is stored and synced to clients, while a block hit only sets
            // caughtSomething.
            this.caughtEntity = hit.hitEntity;
            this.updateDataWatcher();
         } else {
            this.caughtSomething = true;
         }
      }
   }

   private void updateDataWatcher() {
      this.getDataManager().set(hookedEntityKey, Integer.valueOf(this.caughtEntity.getEntityId() + 1));
   }

   private void handleBiting(BlockPos pos) {
      ServerWorld serverWorld = (ServerWorld)this.world;
      // speed starts at 1. It gains 1 with a 25% chance under open sky and loses 1 with a 50%
      // chance when it is not raining, so it ranges from 0 to 2. At 0 the nibble and approach
      // timers stall for the tick.
      int speed = 1;
      BlockPos above = pos.up();
      if(this.rand.nextFloat() < 0.25F && this.world.canSeeSky(above)) {
         ++speed;
      }

      if(this.rand.nextFloat() < 0.5F && !this.world.isRainingAt(above)) {
         --speed;
      }

      // The bite window counts down by 1 regardless of speed. When it expires, both other timers
      // reset so the next call rolls a fresh nibble wait; until then the float is tugged down
      // randomly.
      if(this.biteWait > 0) {
         --this.biteWait;
         if(this.biteWait <= 0) {
            this.nibbleTimer = 0;
            this.moveTimer = 0;
         } else {
            this.motionY -= 0.2 * this.rand.nextFloat() * this.rand.nextFloat();
         }

         return;
      }

      if(this.moveTimer > 0) {
         this.moveTimer -= speed;
         if(this.moveTimer > 0) {
            this.angle = (float)((double)this.angle + this.rand.nextGaussian() * 4.0);
            float radians = this.angle * 0.017453292F;
            float sin = MathUtil2.sin(radians);
            float cos = MathUtil2.cos(radians);
            double x = this.posX + sin * this.moveTimer * 0.1F;
            // y is one above the floor of the hook's bottom. Particles appear only where the block
            // below that point is water.
            double y = MathUtil2.floor(this.getBoundingBox().minY) + 1.0F;
            double z = this.posZ + cos * this.moveTimer * 0.1F;
            Block block = serverWorld.getBlockState(new BlockPos(x, y - 1.0, z)).getBlock();
            if(block == Blocks.WATER || block == Blocks.FLOWING_WATER) {
               if(this.rand.nextFloat() < 0.15F) {
                  serverWorld.spawnParticle(ParticleType.WATER_BUBBLE, x, y - 0.10000000149011612, z, 1, sin, 0.1, cos, 0.0, new int[0]);
               }

               // The two wake particles take velocities perpendicular to the heading, one on each
               // side.
               float sideX = sin * 0.04F;
               float sideZ = cos * 0.04F;
               serverWorld.spawnParticle(ParticleType.WATER_WAKE, x, y, z, 0, sideZ, 0.01, -sideX, 1.0, new int[0]);
               serverWorld.spawnParticle(ParticleType.WATER_WAKE, x, y, z, 0, -sideZ, 0.01, sideX, 1.0, new int[0]);
            }
         } else {
            // The approach has ended: the float is yanked down, a splash plays, and a bite window
            // of 20 to 40 ticks opens.
            this.motionY = -0.4F * MathUtil2.randomFloat(this.rand, 0.6F, 1.0F);
            this.playSound(SoundEvents.ENTITY_BOBBER_SPLASH, 0.25F, 1.0F + (this.rand.nextFloat() - this.rand.nextFloat()) * 0.4F);
            double splashY = this.getBoundingBox().minY + 0.5;
            serverWorld.spawnParticle(ParticleType.WATER_BUBBLE, this.posX, splashY, this.posZ, (int)(1.0F + this.width * 20.0F), this.width, 0.0, this.width,
                    0.20000000298023224, new int[0]);
            serverWorld.spawnParticle(ParticleType.WATER_WAKE, this.posX, splashY, this.posZ, (int)(1.0F + this.width * 20.0F), this.width, 0.0, this.width,
                    0.20000000298023224, new int[0]);
            this.biteWait = MathUtil2.randomInt(this.rand, 20, 40);
         }

         return;
      }

      if(this.nibbleTimer > 0) {
         this.nibbleTimer -= speed;
         float chance = 0.15F;
         // The splash chance grows toward the end of the wait. A timer of 50 gives 0.25, 30 gives
         // 0.35, and 10 gives 0.65.
         if(this.nibbleTimer < 20) {
            chance = (float)((double)chance + (double)(20 - this.nibbleTimer) * 0.05);
         } else if(this.nibbleTimer < 40) {
            chance = (float)((double)chance + (double)(40 - this.nibbleTimer) * 0.02);
         } else if(this.nibbleTimer < 60) {
            chance = (float)((double)chance + (double)(60 - this.nibbleTimer) * 0.01);
         }

         if(this.rand.nextFloat() < chance) {
            // Splashes land 2.5 to 6 blocks away in a random direction.
            float radians = MathUtil2.randomFloat(this.rand, 0.0F, 360.0F) * 0.017453292F;
            float distance = MathUtil2.randomFloat(this.rand, 25.0F, 60.0F);
            double x = this.posX + MathUtil2.sin(radians) * distance * 0.1F;
            double y = MathUtil2.floor(this.getBoundingBox().minY) + 1.0F;
            double z = this.posZ + MathUtil2.cos(radians) * distance * 0.1F;
            Block block = serverWorld.getBlockState(new BlockPos((int)x, (int)y - 1, (int)z)).getBlock();
            if(block == Blocks.WATER || block == Blocks.FLOWING_WATER) {
               serverWorld.spawnParticle(ParticleType.WATER_SPLASH, x, y, z, 2 + this.rand.nextInt(2), 0.10000000149011612, 0.0,
                       0.10000000149011612, 0.0, new int[0]);
            }
         }

         // When the nibble wait ends, an approach of 20 to 80 ticks begins from a random heading.
         if(this.nibbleTimer <= 0) {
            this.angle = MathUtil2.randomFloat(this.rand, 0.0F, 360.0F);
            this.moveTimer = MathUtil2.randomInt(this.rand, 20, 80);
         }
      } else {
         // A fresh nibble wait of 100 to 600 ticks, shortened by 100 ticks per lure point; for
         // example lure 2 with a roll of 150 gives 150 - 200 = -50, so the next tick skips
         // straight to picking a move.
         this.nibbleTimer = MathUtil2.randomInt(this.rand, 100, 600);
         this.nibbleTimer -= this.lure * 20 * 5;
      }
   }

   protected boolean canHookEntity(Entity2 entity) {
      // Collidable entities and dropped items can be hooked.
      return entity.canBeCollidedWith() || entity instanceof DroppedItem;
   }

   /**
    * Writes nothing, and the read override below reads nothing.
    */
   @Override
   public void addAdditionalSaveData(NbtCompound compound) {}

   @Override
   public void readAdditionalSaveData(NbtCompound compound) {}

   /**
    * Returns 0 on the client or without an angler, 5 for a hooked entity, 3 for a hooked dropped
    * item, 1 for loot, and 2 whenever the hook lodged in a block.
    */
   public int reelIn() {
      if(this.world.isRemote || this.angler == null) {
         return 0;
      }

      int result = 0;
      if(this.caughtEntity != null) {
         this.pullHookedEntity();
         // Status 31 lets a client whose own player is hooked apply the same pull locally, in
         // handleStatus.
         this.world.broadcastEntityEvent(this, (byte)31);
         result = this.caughtEntity instanceof DroppedItem ? 3 : 5;
      } else if(this.biteWait > 0) {
         // Loot is rolled only while the bite window is open.
         AiLootBuilder lootBuilder = new AiLootBuilder((ServerWorld)this.world);
         lootBuilder.withLuck(this.luck + this.angler.getLuck());

         for(ItemStack stack : this.world.getLootTableManager().getData(LootTables.FISHING).generate(this.rand, lootBuilder.build())) {
            DroppedItem drop = new DroppedItem(this.world, this.posX, this.posY, this.posZ, stack);
            double dx = this.angler.posX - this.posX;
            double dy = this.angler.posY - this.posY;
            double dz = this.angler.posZ - this.posZ;
            double distance = MathUtil2.sqrt(dx * dx + dy * dy + dz * dz);
            double speed = 0.1;
            // Each drop is tossed toward the angler. At 16 blocks away horizontally, it gets
            // motionX 1.6 and an upward motionY of sqrt(16) * 0.08 = 0.32.
            drop.motionX = dx * 0.1;
            drop.motionY = dy * 0.1 + MathUtil2.sqrt(distance) * 0.08;
            drop.motionZ = dz * 0.1;
            this.world.spawnEntity(drop);
            // For every stack, an ItemDrop carrying a value from 1 to 6 spawns at the angler.
            this.angler.world.spawnEntity(new ItemDrop(this.angler.world, this.angler.posX, this.angler.posY + 0.5, this.angler.posZ + 0.5, this.rand.nextInt(6) + 1));
            Item caughtItem = stack.getItem();
            // Only these four fish items count toward the stat.
            if(caughtItem == Items.RAW_FISH || caughtItem == Items.RAW_SALMON || caughtItem == Items.CLOWNFISH || caughtItem == Items.PUFFERFISH) {
               this.angler.addStat(Achievement.FISH_CAUGHT, 1);
            }
         }

         result = 1;
      }

      if(this.caughtSomething) {
         // A block lodge overrides any earlier result with 2.
         result = 2;
      }

      // The hook is removed after every server-side reel-in that has an angler.
      this.setDead();
      return result;
   }

   @Override
   public void handleStatus(byte id) {
      // On the client, only the local player applies the pull to itself.
      if(id == 31 && this.world.isRemote && this.caughtEntity instanceof EntityPlayer && GameClient.getInstance() != null && this.caughtEntity == GameClient.getInstance().player) {
         this.pullHookedEntity();
      }

      super.handleStatus(id);
   }

   protected void pullHookedEntity() {
      // When Flags.paused() holds, players and PullResistantEntity targets are not pulled.
      if(Flags.paused() && (this.caughtEntity instanceof PullResistantEntity || this.caughtEntity instanceof EntityPlayer)) {
         return;
      }

      if(this.angler == null) {
         return;
      }

      double dx = this.angler.posX - this.posX;
      double dy = this.angler.posY - this.posY;
      double dz = this.angler.posZ - this.posZ;
      double strength = 0.1;
      // The pull adds a tenth of the hook-to-angler offset, so an angler 10 blocks above the hook
      // adds 1.0 to motionY.
      this.caughtEntity.motionX += dx * 0.1;
      this.caughtEntity.motionY += dy * 0.1;
      this.caughtEntity.motionZ += dz * 0.1;
   }

   @Override
   public boolean canBeCollidedWith() {
      return false;
   }

   @Override
   public void setDead() {
      super.setDead();
      // Clears the angler's side of the two-way link made in attachAngler.
      if(this.angler != null) {
         this.angler.fishingHook = null;
      }
   }
}
