/*
 * A fire-immune Slime variant that cannot spawn on peaceful difficulty, and whose spawn check
 * becomes stricter when Flags is active. Its size drives its armor, its jump height and its
 * size-dependent sounds and loot, which key off isSmall. Children from createChild are the same
 * class, so they keep every override here.
 */
package unnamed;

import javax.annotation.Nullable;

public class AggressiveMob extends Slime {
   public AggressiveMob(World world) {
      super(world);
      // Set in the constructor, so every instance is fire-immune, including children built by
      // createChild.
      this.isImmuneToFire = true;
   }

   public static void register(Registry2 registry) {
      Entity3.registerMob(registry, AggressiveMob.class);
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      this.getAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.20000000298023224D);
   }

   @Override
   public boolean checkSpawnRules() {
      return this.world.getDifficulty() != Difficulty.PEACEFUL;
   }

   @Override
   public boolean isNotColliding() {
      boolean active = Flags.isActive();
      // True only when no other entity overlaps this mob's bounding box.
      boolean validSpawn = this.world.getEntitiesExcept(this, this.getBoundingBox()).isEmpty();
      // Without the flag only the spawn position itself is checked
      if (!active) {
         return validSpawn;
      }

      // With the flag on, all three checks must pass: no entities, no collision boxes and no
      // liquid in the box. The first check that fails returns false.
      if (!validSpawn) {
         return false;
      }

      if (!this.world.getCollisionBoxes(this, this.getBoundingBox()).isEmpty()) {
         return false;
      }

      return !this.world.containsAnyLiquid(this.getBoundingBox());
   }

   @Override
   protected void setSize(int size, boolean resetHealth) {
      super.setSize(size, resetHealth);
      // Armor is three per size step, so size 1 gives 3 and size 4 gives 12.
      this.getAttribute(Attributes2.ARMOR).setBaseValue((double)(size * 3));
   }

   @Override
   public int getBrightnessForRender() {
      // A fixed value, so rendering ignores the real light at the mob's position. getBrightness
      // below does the same with 1.0.
      return 15728880;
   }

   @Override
   public float getBrightness() {
      return 1.0F;
   }

   @Override
   protected ParticleType getParticleType() {
      return ParticleType.FLAME;
   }

   @Override
   protected Slime createChild() {
      return new AggressiveMob(this.world);
   }

   @Override
   @Nullable
   protected NamespacedId getDeathLootTable() {
      return this.isSmall() ? LootTables.AGGRESSIVE_MOB_SMALL : LootTables.AGGRESSIVE_MOB;
   }

   @Override
   public boolean canDespawn() {
      // Always false, so the mob never despawns through this check.
      return false;
   }

   @Override
   protected int getJumpDelay() {
      // Four times the Slime delay, so a base delay of 10 becomes 40.
      return super.getJumpDelay() * 4;
   }

   @Override
   protected void decreaseSquish() {
      // Squish decays by ten percent per call, so 1.0 becomes 0.9 and then 0.81.
      this.targetSquish *= 0.9F;
   }

   @Override
   protected void jump() {
      // Jump height grows with size: size 1 gives 0.52 and size 4 gives 0.82.
      this.motionY = 0.42F + this.getSize() * 0.1F;
      this.isAirBorne = true;
   }

   @Override
   protected void updateWalkSpeed() {
      // This sets vertical motion, not a speed attribute. Size 2 gives 0.32.
      this.motionY = 0.22F + this.getSize() * 0.05F;
      this.isAirBorne = true;
   }

   /**
    * The body is empty, so falls never cause damage.
    */
   @Override
   public void causeFallDamage(float strafe, float forward) {
   }

   @Override
   protected boolean isNotSmall() {
      return true;
   }

   @Override
   protected int getAttackStrength() {
      // Attack is always two above the Slime value for the same state.
      return super.getAttackStrength() + 2;
   }

   @Override
   protected SoundEvent getHurtSound(DamageSource2 source) {
      return this.isSmall() ? SoundEvents.AGGRESSIVE_MOB_HURT_SMALL : SoundEvents.AGGRESSIVE_MOB_HURT;
   }

   @Override
   protected SoundEvent getDeathSound() {
      return this.isSmall() ? SoundEvents.AGGRESSIVE_MOB_DEATH_SMALL : SoundEvents.AGGRESSIVE_MOB_DEATH;
   }

   @Override
   protected SoundEvent getSquishSound() {
      return this.isSmall() ? SoundEvents.AGGRESSIVE_MOB_SQUISH_SMALL : SoundEvents.AGGRESSIVE_MOB_SQUISH;
   }

   @Override
   protected SoundEvent getSwimSound() {
      return SoundEvents.AGGRESSIVE_MOB_SWIM;
   }
}
