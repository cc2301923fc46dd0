/*
 * Narrows a player-targeting goal, built with EntityPlayer and 8.0F, to an Entry that already has
 * a target.
 */
package unnamed;

public class TargetSeekGoal extends NearestTargetGoal {

   private final Entry entity2;

   public TargetSeekGoal(Entry entry) {
      super(entry, EntityPlayer.class, 8.0F);
      entity2 = entry;
   }

   @Override
   public boolean canUse() {
      boolean flag = RuntimeFlags.mainFlag();
      boolean hasTarget = entity2.hasTarget();
      if (!flag) {
         return hasTarget;
      }

      if (!hasTarget) {
         return false;
      }

      // target is set straight from the entry instead of being chosen here.
      target = entity2.getTargetEntity();
      return true;
   }
}
