/*
 * Defines a ground mob that climbs walls through one synced flags byte: updateAi sets bit 0 when
 * the mob is pressed against a wall, and isOnLadder reads it back, so wall contact becomes
 * ladder-style climbing. The byte is keyed by FLAGS_ID and is registered in defineSynchedData
 * before the accessors use it. finalizeSpawn may seat a FlyingMob rider and may attach a lasting
 * effect chosen through RandomSizeAssigner.
 */
package unnamed;

import javax.annotation.Nullable;

public class ForestAnimal extends Mob2 {
   /**
    * Key for the synced flags byte; defineSynchedData registers it with a default of 0.
    */
   private static final IndexedTarget FLAGS_ID = EntityDataManager.createKey (ForestAnimal.class, ItemRegistry.BYTE_ENTRY);

   public ForestAnimal (World world) {
      super (world);
      // Hitbox is 1.4 wide by 0.9 tall; getRideHeight and getEyeHeight are measured against this
      // height.
      setSize (1.4F, 0.9F);
   }

   public static void registerEntity (Registry2 registry) {
      Entity3.register (registry, ForestAnimal.class);
   }

   @Override
   protected void registerGoals () {
      goalSelector.addGoal (1, new FlagToggleTask (this));
      goalSelector.addGoal (3, new GoalFollowTarget (this, 0.4F));
      goalSelector.addGoal (4, new ClimberAttackGoal (this));
      goalSelector.addGoal (5, new WanderTask (this, 0.8D));
      goalSelector.addGoal (6, new NearestTargetGoal (this, EntityPlayer.class, 8.0F));
      goalSelector.addGoal (6, new RandomCircleTask (this));
      // Target goals come after the movement goals; retaliation is limited to players and
      // IgnitingMonster attackers.
      targetSelector.addGoal (1, new NearbyTypeTargetGoal (this, false, new Class[0]));
      targetSelector.addGoal (2, new HurtByTargetGoal (this, EntityPlayer.class));
      targetSelector.addGoal (3, new HurtByTargetGoal (this, IgnitingMonster.class));
   }

   @Override
   public double getRideHeight () {
      // With the 0.9 height set in the constructor this gives 0.45.
      return (double) (this.height * 0.5F);
   }

   @Override
   protected PathNavigator2 createNavigator (World world) {
      return new TargetedNavigator (this, world);
   }

   @Override
   protected void defineSynchedData () {
      super.defineSynchedData();
      // The default of 0 leaves bit 0 clear, so a new mob starts not climbing.
      dataManager.register (FLAGS_ID, (byte) 0);
   }

   @Override
   public void updateAi () {
      boolean active = Flags.isDisabled();
      super.updateAi();
      // On the client the flag is left to arrive by sync from the server, unless
      // Flags.isDisabled() returned true before the super call.
      if(!active && !active && this.world.isRemote) {
         return;
      }

      // A horizontal collision sets bit 0, which isOnLadder reads, so the mob climbs while blocked
      // by a wall and stops once it is clear.
      this.setAngryFlag (this.collidedHorizontally);
   }

   @Override
   protected void applyEntityAttributes () {
      super.applyEntityAttributes();
      this.getAttribute (Attributes2.MAX_HEALTH).setBaseValue (16.0D);
      this.getAttribute (Attributes2.MOVEMENT_SPEED).setBaseValue (0.30000001192092896D);
   }

   @Override
   protected SoundEvent getAmbientSound () {
      return SoundEvents.FOREST_ANIMAL_AMBIENT;
   }

   @Override
   protected SoundEvent getHurtSound (DamageSource2 source) {
      return SoundEvents.FOREST_ANIMAL_HURT;
   }

   @Override
   protected SoundEvent getDeathSound () {
      return SoundEvents.FOREST_ANIMAL_DEATH;
   }

   @Override
   protected void playStepSound (BlockPos2 pos, Block state) {
      this.playSound (SoundEvents.FOREST_ANIMAL_STEP, 0.15F, 1.0F);
   }

   @Override
   @Nullable
   protected NamespacedId getLootTable () {
      return LootTables.FOREST_ANIMAL;
   }

   @Override
   public boolean isOnLadder () {
      return this.isAngryFlag();
   }

   @Override
   public void setInWeb () {
   }

   @Override
   public EntityType getCreatureType () {
      return EntityType.ARTHROPOD;
   }

   @Override
   public boolean canAttack (ItemStack2 effect) {
      boolean active = Flags.isActive();
      // Effects of type POISON are rejected outright; any other type falls back to the inherited
      // check.
      if(effect.getType() == Tier.POISON) {
         return false;
      } else {
         boolean result = super.canAttack (effect);
         return active?result:result;
      }
   }

   // bit 0 of the synced flags byte holds the angry state
   public boolean isAngryFlag () {
      boolean active = Flags.isActive();
      byte flags = ((Byte)this.dataManager.get (FLAGS_ID)).byteValue();
      return active || active?(flags & 1) != 0:(flags & 1) != 0;
   }

   public void setAngryFlag (boolean angry) {
      boolean active = Flags.isActive();
      byte flags = ((Byte)this.dataManager.get (FLAGS_ID)).byteValue();
      // When Flags.isActive() is true the whole byte becomes 0 or 1, dropping any other bits.
      // Otherwise only bit 0 changes: 0b110 with angry true becomes 0b111, and -2 keeps every bit
      // except bit 0.
      if(active) {
         flags = (byte)(angry ? 1 : 0);
      } else if(angry) {
         flags = (byte)(flags | 1);
      } else {
         flags = (byte)(flags & -2);
      }

      this.dataManager.set (FLAGS_ID, Byte.valueOf (flags));
   }

   @Override
   @Nullable
   public Marker4 finalizeSpawn (TimeWeight weight, @Nullable Marker4 spawnData) {
      boolean enabled = Flags.isEnabled();
      Marker4 data = super.finalizeSpawn (weight, spawnData);
      if(!enabled) {
         return data;
      }

      // Runs only when Flags.isEnabled() returned true; one chance in 100 to spawn a FlyingMob at
      // this position and mount it on this mob.
      if(this.world.random.nextInt (100) == 0) {
         FlyingMob rider = new FlyingMob (this.world);
         rider.setLocationAndAngles (this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
         rider.finalizeSpawn (weight, (Marker4)null);
         this.world.addFreshEntity (rider);
         rider.startRiding (this);
      }

      if(data == null) {
         data = new RandomSizeAssigner();
         // Only a freshly created data object is randomized, and only on HARD difficulty. With
         // computeFactor() at 2.0, the chance is 0.2.
         if(this.world.getDifficulty() == Difficulty.HARD && this.world.random.nextFloat() < 0.1F * weight.computeFactor()) {
            ((RandomSizeAssigner)data).randomize (this.world.random);
         }
      }

      if(data instanceof RandomSizeAssigner) {
         StatusEffect effect = ((RandomSizeAssigner)data).value;
         if(effect != null) {
            // Applied only when the randomizer left a non-null effect; the largest int is passed
            // as the second argument.
            this.addEffect (new ItemStack2 (effect, Integer.MAX_VALUE));
         }
      }

      return data;
   }

   @Override
   public float getEyeHeight () {
      // A fixed eye height, set below the 0.9 hitbox top.
      return 0.65F;
   }
}
