/*
 * Decides whether a target passes for the navigator's entity. When the shared flag is active, a
 * target passes only if it is alive, visible to the entity and not on its team. When the flag is
 * off, any living target passes.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class ReachablePredicate implements Predicate {
   final SeekTargetTask navigator;

   ReachablePredicate(SeekTargetTask task) {
      this.navigator = task;
   }

   public boolean matches(@Nullable Entity2 target) {
      boolean result;
      boolean flag = Flags.active();
      passed: {
         if (target.isEntityAlive()) {
            if (!flag) {
               break passed;
            }

            if (this.navigator.entity.getSensing().canSee(target)) {
               break passed;
            }
         }

         result = false;
         return result;
      }

      if (!flag || !this.navigator.entity.isOnSameTeam(target)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public boolean apply(@Nullable Object o) {
      return this.matches((Entity2)o);
   }
}
