/*
 * Sets up a mob built on Barrier. The constructor fixes its size and experience value,
 * registerGoals fills the goal and target selectors, and initAttributes sets speed, follow range
 * and health. The sound and loot hooks return fixed CASTER entries. isOnSameTeam widens the
 * inherited team check with a switch read from Flags, an owner lookup for Horse, and a rule for
 * entities of the same creature type. One nullable sheep reference is kept in a field with a
 * setter and getter.
 */
package unnamed;

import javax.annotation.Nullable;

public class Zombie extends Barrier {
   /**
    * Starts null and changes only through setTargetEntity, so readers must handle null.
    */
   private EntitySheep targetEntity;

   public Zombie(World world) {
      super(world);
      this.setSize(0.6F, 1.95F);
      this.experienceValue = 10;
   }

   @Override
   protected void registerGoals() {
      // Runs the parent registration first, then adds these entries to the same selectors.
      super.registerGoals();
      this.goalSelector.addTask(0, new FlagToggleTask(this));
      this.goalSelector.addTask(1, new FollowOwnerTask(this, null));
      this.goalSelector.addTask(2, new SeekTargetTask(this, EntityPlayer.class, 8.0F, 0.6, 1.0));
      this.goalSelector.addTask(4, new SummonGoal(this, null));
      this.goalSelector.addTask(5, new SpawnRingTask(this, null));
      this.goalSelector.addTask(6, new TargetSearchTask(this));
      this.goalSelector.addTask(8, new GoalMoveToTarget(this, 0.6));
      this.goalSelector.addTask(9, new NearestTargetGoal(this, EntityPlayer.class, 3.0F, 1.0F));
      this.goalSelector.addTask(10, new NearestTargetGoal(this, Entity3.class, 8.0F));
      this.targetSelector.addTask(1, new NearbyTypeTargetGoal(this, true, new Class[]{Zombie.class}));
      this.targetSelector.addTask(2, (new NearestTargetGoal2(this, EntityPlayer.class, true)).setUnseenMemoryTicks(300));
      this.targetSelector.addTask(3, (new NearestTargetGoal2(this, Entry.class, false)).setUnseenMemoryTicks(300));
      // Shares priority 3 with the entry above, but sets no unseen memory ticks.
      this.targetSelector.addTask(3, new NearestTargetGoal2(this, IgnitingMonster.class, false));
   }

   @Override
   protected void initAttributes() {
      super.initAttributes();
      // Set after super.initAttributes so these base values replace any inherited ones.
      this.getEntityAttribute(Attributes2.MOVEMENT_SPEED).setBaseValue(0.5D);
      this.getEntityAttribute(Attributes2.FOLLOW_RANGE).setBaseValue(12.0D);
      this.getEntityAttribute(Attributes2.MAX_HEALTH).setBaseValue(24.0D);
   }

   @Override
   protected void defineSynchedData() {
      super.defineSynchedData();
   }

   public static void registerFixes(Registry2 fixes) {
      Entity3.registerMobFixes(fixes, Zombie.class);
   }

   @Override
   public void readAdditional(NbtCompound compound) {
      super.readAdditional(compound);
   }

   @Override
   public void writeAdditional(NbtCompound compound) {
      super.writeAdditional(compound);
   }

   @Override
   protected NamespacedId getLootTable() {
      return LootTables.CASTER;
   }

   @Override
   public void onUpdate() {
      super.onUpdate();
   }

   @Override
   public void updateAi() {
      super.updateAi();
   }

   @Override
   public boolean isOnSameTeam(Entity2 other) {
      // When this is true, a null other is not rejected here. Apart from the self check, the
      // inherited result is returned unchanged.
      boolean flag = Flags.isDisabled();

      if (!flag && other == null) {
         return false;
      }

      if (other == this) {
         return true;
      }

      boolean sameTeam = super.isOnSameTeam(other);
      if (flag) {
         return sameTeam;
      }

      if (sameTeam) {
         return true;
      }

      // A Horse is judged by its owner: the recursive call runs the whole check again, so a horse
      // owned by this mob returns true through the self check.
      if (other instanceof Horse) {
         return this.isOnSameTeam(((Horse) other).getOwner());
      }

      if (!(other instanceof Entity)) {
         return false;
      }

      // Only another entity of creature type ILLAGER can reach the team-less rule below.
      if (((Entity) other).getCreatureType() != EntityType.ILLAGER) {
         return false;
      }

      // Same kind counts as allied only when neither belongs to a team.
      if (this.getTeam() != null) {
         return false;
      }

      return other.getTeam() == null;
   }

   @Override
   protected SoundEvent getAmbientSound() {
      return SoundEvents.CASTER_AMBIENT;
   }

   @Override
   protected SoundEvent getDeathSound() {
      return SoundEvents.CASTER_DEATH;
   }

   @Override
   protected SoundEvent getHurtSound(DamageSource2 source) {
      return SoundEvents.CASTER_HURT;
   }

   /**
    * Accepts null to clear the stored sheep.
    */
   void setTargetEntity(@Nullable EntitySheep target) {
      this.targetEntity = target;
   }

   @Nullable
   final EntitySheep getTargetEntity() {
      return this.targetEntity;
   }

   @Override
   protected SoundEvent getSoundEvent() {
      return SoundEvents.CASTER_SPELL;
   }
}
