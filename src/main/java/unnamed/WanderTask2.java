/*
 * Player-targeting goal whose parent runs on the target wolf, while the difficulty check reads the
 * owner wolf's world. When Flags.c() is true, peaceful difficulty blocks it.
 */
package unnamed;

class WanderTask2 extends NearestTargetGoal2 {
   final Wolf owner;

   public WanderTask2(Wolf owner, Wolf target) {
      super(target, EntityPlayer.class, true);
      this.owner = owner;
   }

   @Override
   public boolean canUse() {
      boolean flag = Flags.c();
      if(flag && this.owner.world.getDifficulty() == Difficulty.PEACEFUL) {
         return false;
      }

      return super.canUse();
   }

   @Override
   protected BoundingBox createSearchArea(double range) {
      Direction2 facing = ((Wolf)this.taskOwner).getVariant();
      boolean flag = Flags.c();
      Axis axis = facing.getAxis();
      Axis expected = Axis.X;
      // When Flags.c() is true, the box stays thin along the facing axis: facing on X with range
      // 16 gives growth of 4, 16, 16.
      if(flag) {
         if(axis == expected) {
            return this.taskOwner.getBoundingBox().grow(4.0D, range, range);
         }

         axis = facing.getAxis();
         expected = Axis.Z;
      }

      if(axis == expected) {
         return this.taskOwner.getBoundingBox().grow(range, range, 4.0D);
      }

      return this.taskOwner.getBoundingBox().grow(range, 4.0D, range);
   }
}
