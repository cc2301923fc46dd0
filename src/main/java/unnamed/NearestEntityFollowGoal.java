/*
 * Lets an Entry follow the closest other Entry near it, or else wander to random positions. canUse
 * picks the target, but only after the mob's cooldown is negative and a 1-in-400 roll succeeds.
 * start then marks the mob as navigating and sets a 1000-tick timer. tick counts that timer down
 * and either paths toward the target or wanders. canContinueToUse reads the timer, and stop clears
 * the navigating state and the target.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class NearestEntityFollowGoal extends Goal {
   private final Entry mob;
   /**
    * Chosen by canUse and cleared by stop; while it is non-null, tick follows it instead of
    * wandering.
    */
   private Entity target;
   private final double speed;
   /**
    * Set to 1000 by start and decremented once per tick.
    */
   private int timer;

   public NearestEntityFollowGoal(Entry entity, double speedIn) {
      this.mob = entity;
      this.speed = speedIn;
      this.setFlags(1);
   }

   @Override
   public boolean canUse() {
      boolean flag = Flags.isInverted();
      try {
         int cooldown = this.mob.getCooldown();
         if (!flag) {
            if (cooldown >= 0) {
               return false;
            }

            // Once the cooldown is negative, the random value must be exactly 0, so the goal
            // starts on about one call in 400.
            cooldown = this.mob.getRandom().nextInt(400);
         }

         if (cooldown != 0) {
            return false;
         }

         // The search box extends the mob's bounding box by 6 horizontally and 3 vertically.
         List nearby = this.mob.world.getEntitiesOfClass(Entry.class, this.mob.getBoundingBox().grow(6.0D, 3.0D, 6.0D));
         double closest = Double.MAX_VALUE;
         Iterator iterator = nearby.iterator();
         while (iterator.hasNext()) {
            Entry other = (Entry) iterator.next();
            if (flag) {
               // With the flag set the first entry is taken without any checks.
               if (other != null) {
                  return true;
               }
               break;
            }

            // Candidates must be another Entry, not riding, and with a negative cooldown, the same
            // cooldown condition the mob itself had to meet.
            if (other == this.mob) {
               continue;
            }

            if (other.isRiding()) {
               continue;
            }

            if (other.getCooldown() >= 0) {
               continue;
            }

            double distance = other.distanceTo(this.mob);
            // Only a strictly larger distance is skipped, so on a tie the later entry wins.
            if (distance > closest) {
               continue;
            }

            closest = distance;
            this.target = other;
         }

         // A found target starts following; otherwise the goal starts only if RandomPositionFinder
         // returns a position.
         if (!flag && this.target != null) {
            return true;
         }

         Vec3 position = RandomPositionFinder.findPosition(this.mob, 16, 3);
         if (position == null) {
            return false;
         }

         return true;
      } catch (ErrorWrapper wrapper) {
         throw rethrow(wrapper);
      }
   }

   @Override
   public boolean canContinueToUse() {
      boolean flag = Flags.isActive();
      try {
         if (flag) {
            // With the flag, the goal runs until the 1000-tick timer from start reaches 0.
            return this.timer > 0;
         } else {
            return (this.timer & 1) != 0;
         }
      } catch (ErrorWrapper wrapper) {
         throw rethrow(wrapper);
      }
   }

   @Override
   public void start() {
      boolean flag = Flags.isInverted();
      try {
         if (!flag && this.target != null) {
            this.mob.setNavigating(true);
         }

         this.timer = 1000;
      } catch (ErrorWrapper wrapper) {
         throw rethrow(wrapper);
      }
   }

   @Override
   public void stop() {
      // canUse never resets target before its search, so clearing it here keeps a stale target
      // from being followed.
      this.mob.setNavigating(false);
      this.target = null;
   }

   @Override
   public void tick() {
      boolean flag = Flags.isInverted();
      --this.timer;
      try {
         if (!flag) {
            if (this.target != null) {
               // Within 4 of the target the mob is not moved, and returning here keeps it from
               // wandering while a target is set.
               if (this.mob.distanceTo(this.target) > 4.0D) {
                  this.mob.getNavigation().moveTo(this.target, this.speed);
               }
               return;
            }

            // Without a target, a new wander position is chosen only once the current path is
            // done.
            if (!this.mob.getNavigation().isDone()) {
               return;
            }
         }

         // Wander to a random nearby position when there is nothing to follow.
         Vec3 position = RandomPositionFinder.findPosition(this.mob, 16, 3);
         // A null position leaves the mob idle this tick; the next tick tries again.
         if (position == null) {
            return;
         }

         this.mob.getNavigation().moveTo(position.xCoord, position.yCoord, position.zCoord, this.speed);
      } catch (ErrorWrapper wrapper) {
         throw rethrow(wrapper);
      }
   }

   private static ErrorWrapper rethrow(ErrorWrapper wrapper) {
      return wrapper;
   }
}
