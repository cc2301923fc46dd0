/*
 * Summons three bound, short-lived Horse entities around a Zombie owner, with timing left to
 * TimedAiTask. This class supplies the extra use check, the values the base class reads for warmup
 * and delay, the sound event and key, and the spawn action in start2.
 */
package unnamed;

class SummonGoal extends TimedAiTask {
   final Zombie owner;

   private SummonGoal(Zombie owner) {
      super(owner);
      this.owner = owner;
   }

   SummonGoal(Zombie owner, EmptyMarker2 marker) {
      this(owner);
   }

   @Override
   public boolean canUse() {
      if (!super.canUse()) {
         return false;
      }

      int nearby = this.owner.world.getEntitiesOfClass(Horse.class, this.owner.getBoundingBox().inflate(16.0D)).size();
      // The roll is 1 to 8 and must exceed the Horse count within 16 units. With none nearby it
      // always passes, and with 8 or more it never does.
      return this.owner.random.nextInt(8) + 1 > nearby;
   }

   @Override
   protected int getWarmupTime() {
      return 100;
   }

   @Override
   protected int getDelayTicks() {
      return 340;
   }

   @Override
   protected void start2() {
      for (int i = 0; i < 3; ++i) {
         // Offsets run from -2 to 2 on x and z, one block above the owner.
         BlockPos pos = new BlockPos(this.owner).offset(-2 + this.owner.random.nextInt(5), 1, -2 + this.owner.random.nextInt(5));
         Horse summoned = new Horse(this.owner.world);
         summoned.moveTo(pos, 0.0F, 0.0F);
         summoned.finalizeSpawn(this.owner.world.getDifficultyAt(pos), null);
         summoned.setOwner(this.owner);
         summoned.setBoundOrigin(pos);
         // Lifetime is 20 times 30 to 119, giving 600 to 2380.
         summoned.setLimitedLife(20 * (30 + this.owner.random.nextInt(90)));
         this.owner.world.addFreshEntity(summoned);
      }
   }

   @Override
   protected SoundEvent getTarget() {
      return SoundEvents.PREPARE_SUMMON;
   }

   @Override
   protected ValueKey getSound() {
      return ValueKey.SUMMON;
   }
}
