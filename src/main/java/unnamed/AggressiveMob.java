package unnamed;

import javax.annotation.Nullable;

/**
 * Slime variant that never despawns, jumps less often, gains armour with size and splits into more
 * of its own kind.
 */
public class AggressiveMob extends Slime {
   public AggressiveMob(World world) {
      super(world);
      this.persistent = true;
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
      return this.world.getDifficulty() != Climate.PEACEFUL;
   }

   @Override
   public boolean canSpawnHere() {
      // With the flag active, a valid spawn position is not enough: the entity must also have no
      // collisions and no spawn light at its block.
      boolean active = Flags.isActive();
      boolean validSpawn = this.world.isValidSpawn(this.getBlockPos(), this);
      // Without the flag only the spawn position itself is checked
      if (!active) {
         return validSpawn;
      }

      if (!validSpawn) {
         return false;
      }

      if (!this.world.getCollisions(this, this.getBlockPos()).isEmpty()) {
         return false;
      }

      return !this.world.hasSpawnLight(this.getBlockPos());
   }

   @Override
   protected void setSlimeSize(int size, boolean resetHealth) {
      super.setSlimeSize(size, resetHealth);
      // Armour scales with size, so size 4 gives 12 and size 1 gives 3.
      this.getAttribute(Attributes2.ARMOR).setBaseValue((double)(size * 3));
   }

   @Override
   public int getPackedLight() {
      return 15728880;
   }

   @Override
   public float getEyeHeight2() {
      return 1.0F;
   }

   @Override
   protected ParticleType getParticleType() {
      return ParticleType.FLAME;
   }

   @Override
   protected Slime createChild() {
      // Children are the same type, so splitting keeps this behaviour and loot table.
      return new AggressiveMob(this.world);
   }

   @Override
   @Nullable
   protected NamespacedId getDeathLootTable() {
      return this.isSmall() ? LootResource.AGGRESSIVE_MOB_SMALL : LootResource.AGGRESSIVE_MOB;
   }

   @Override
   public boolean canDespawn() {
      return false;
   }

   @Override
   protected int getJumpDelay() {
      // Jumps wait four times as long as the base delay between them.
      return super.getJumpDelay() * 4;
   }

   @Override
   protected void decreaseSquish() {
      this.targetSquish *= 0.9F;
   }

   @Override
   protected void jump() {
      // Bigger sizes jump higher, so size 4 gives 0.42 + 0.4 = 0.82.
      this.jumpVelocity = 0.42F + this.getSize() * 0.1F;
      this.jumping = true;
   }

   @Override
   protected void updateWalkSpeed() {
      // A smaller jump than jump(), so size 4 gives 0.22 + 0.2 = 0.42.
      this.jumpVelocity = 0.22F + this.getSize() * 0.05F;
      this.jumping = true;
   }

   @Override
   public void moveInput(float strafe, float forward) {
   }

   @Override
   protected boolean isNotSmall() {
      return true;
   }

   @Override
   protected int getAttackDamage() {
      return super.getAttackDamage() + 2;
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
