/*
 * Picks wander targets according to Flags.active(). Inactive mode always uses
 * RandomPositionFinder.findPosition(mob, 10, 7). Active mode widens the search to 15 in water,
 * falling back to GoalMoveToTarget's choice. On land it uses the random position unless a roll
 * lands below chance2.
 */
package unnamed;

import javax.annotation.Nullable;

public class WanderTask extends GoalMoveToTarget {
   protected final float chance2;

   public WanderTask(MobBase entity, double speed) {
      // Default chance 0.001.
      this(entity, speed, 0.001F);
   }

   public WanderTask(MobBase entity, double speed, float chance) {
      super(entity, speed);
      this.chance2 = chance;
   }

   @Override
   @Nullable
   protected Vec3 findTarget() {
      boolean active = Flags.active();
      boolean inWater = this.mob.isInWater();
      if (!active) {
         return RandomPositionFinder.findPosition(this.mob, 10, 7);
      }

      if (inWater) {
         Vec3 target = RandomPositionFinder.findPosition(this.mob, 15, 7);
         return target == null ? super.findTarget() : target;
      }

      // With chance2 = 0.001, about one call in a thousand falls through to super.findTarget().
      if (this.mob.getRandom().nextFloat() >= this.chance2) {
         return RandomPositionFinder.findPosition(this.mob, 10, 7);
      }

      return super.findTarget();
   }
}
