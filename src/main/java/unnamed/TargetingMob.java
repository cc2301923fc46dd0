/*
 * A small 0.4 by 0.3 mob with ranked task and target goals. The navigationGoal field is created in
 * registerGoals and shared with attackEntity, which resets that goal's cooldown when the mob takes
 * indirect or magic damage. Flags decides whether damage goes through that check, whether stone
 * under a position fakes its brightness, and whether the parent spawn rules are consulted.
 */
package unnamed;

import javax.annotation.Nullable;

public class TargetingMob extends Mob2 {
   /**
    * Null until registerGoals runs, which is why attackEntity checks it before use.
    */
   private SpawnCooldownBehavior navigationGoal;

   public TargetingMob(World world) {
      super(world);
      this.setSize(0.4F, 0.3F);
   }

   public static void registerEntity(Registry2 registry) {
      Entity3.registerMob(registry, TargetingMob.class);
   }

   @Override
   protected void registerGoals() {
      this.navigationGoal = new SpawnCooldownBehavior(this);
      this.goalSelector.addGoal(1, new FlagToggleTask(this));
      this.goalSelector.addGoal(3, this.navigationGoal);
      this.goalSelector.addGoal(4, new ChaseGoal(this, 1.0D, false));
      this.goalSelector.addGoal(5, new SeekBlockTask(this));
      this.targetSelector.addGoal(1, new NearbyTypeTargetGoal(this, true, new Class[0]));
      this.targetSelector.addGoal(2, new NearestTargetGoal2(this, EntityPlayer.class, true));
   }

   @Override
   public double getStepHeight2() {
      return 0.1D;
   }

   @Override
   public float getJumpFactor() {
      return 0.1F;
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      // Base stats are 8 health, 0.25 movement speed and 1 attack damage.
      this.getAttribute(Attributes2.MAX_HEALTH).setBaseValue(8.0D);
      this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.25D);
      this.getAttribute(Attributes2.ATTACK_DAMAGE).setBaseValue(1.0D);
   }

   @Override
   protected boolean canFly() {
      return false;
   }

   @Override
   protected SoundEvent getAmbientSound() {
      return SoundEvents.TARGETING_MOB_AMBIENT;
   }

   @Override
   protected SoundEvent getHurtSound(DamageSource2 source) {
      return SoundEvents.TARGETING_MOB_HURT;
   }

   @Override
   protected SoundEvent getDeathSound() {
      return SoundEvents.TARGETING_MOB_DEATH;
   }

   @Override
   protected void playStepSound(BlockPos2 pos, Block block) {
      // Every step plays at volume 0.15 and pitch 1.0, whatever the position or block.
      this.playSound(SoundEvents.TARGETING_MOB_STEP, 0.15F, 1.0F);
   }

   @Override
   public boolean attackEntity(DamageSource2 source, float amount) {
      // The local named enabled holds Flags.isDisabled(). The branch below therefore runs only
      // when that call returns false. Otherwise the invulnerability check and the cooldown reset
      // are skipped and super decides.
      boolean enabled = Flags.isDisabled();
      boolean invulnerable = this.isInvulnerableTo(source);
      if (!enabled) {
         if (invulnerable) {
            return false;
         }

         // Indirect or magic damage resets the cooldown of the spawn behaviour
         if ((source instanceof IndirectDamageSource || source == DamageSource2.MAGIC) && this.navigationGoal != null) {
            this.navigationGoal.resetCooldown();
         }
      }

      // Any damage not rejected above reaches the parent handler.
      return super.attackEntity(source, amount);
   }

   @Override
   @Nullable
   protected NamespacedId getDeathLootTable() {
      return LootTables.TARGETING_MOB;
   }

   @Override
   public void updateAi() {
      // The copy is taken before super.updateAi, so it holds damageScale as it was before this
      // update ran.
      this.damageScaleCopy = this.damageScale;
      super.updateAi();
   }

   @Override
   public void setDamageScale(float scale) {
      // The field is assigned before super runs, so the field and the parent see the same scale.
      this.damageScale = scale;
      super.setDamageScale(scale);
   }

   @Override
   public float getBrightness(BlockPos pos) {
      // With the flag active, a stone block below makes the position report brightness 10
      // instead of the real light.
      if (Flags.isActive() && this.world.getBlockState(pos.down()).getBlock() == Blocks.STONE) {
         return 10.0F;
      } else {
         return super.getBrightness(pos);
      }
   }

   @Override
   protected boolean isLightLevelValid() {
      // Always true, so the light level never blocks a spawn.
      return true;
   }

   @Override
   public boolean checkSpawnRules() {
      // The parent spawn rules apply only when Flags.isDisabled() returns false. When it returns
      // true they are skipped.
      if (!Flags.isDisabled() && !super.checkSpawnRules()) {
         return false;
      }

      // Any player within 5.0 blocks blocks the spawn. A null result means no player was found, so
      // the spawn is allowed.
      EntityPlayer nearbyPlayer = this.world.getClosestPlayer(this, 5.0D);
      return nearbyPlayer == null;
   }

   @Override
   public EntityType getCreatureType() {
      // Always reports ARTHROPOD as the creature type.
      return EntityType.ARTHROPOD;
   }
}
