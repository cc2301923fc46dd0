/*
 * Targeting goal for a Wolf over any Entity that passes MobEntityFilter. When Flags.c() is true it
 * refuses a wolf with no team, and it shapes its search box around the axis the wolf faces.
 */
package unnamed;

class AttackTask extends NearestTargetGoal2 {
   public AttackTask(Wolf owner) {
      super(owner, Entity.class, 10, true, false, new MobEntityFilter());
   }

   @Override
   public boolean canUse() {
      boolean flag = Flags.c();
      if(flag && this.taskOwner.getTeam() == null) {
         return false;
      }

      return super.canUse();
   }

   @Override
   protected BoundingBox createSearchArea(double range) {
      boolean flag = Flags.isDisabled();
      Direction2 facing = ((Wolf)this.taskOwner).getVariant();
      Axis axis = facing.getAxis();
      Axis expected = Axis.X;
      // When Flags.isDisabled() is false, the box stays thin along the facing axis. With range 16
      // and facing on X, it grows by 4 on X and by 16 on Y and Z; facing on Z gives 16, 16, 4.
      if(!flag) {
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
