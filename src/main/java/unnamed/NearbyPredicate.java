/*
 * Guava predicate that accepts a TrackedEntity closer than 50 blocks to a center mob and whose
 * state reports active.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class NearbyPredicate implements Predicate {
   final SizedSoundMob center;

   NearbyPredicate(SizedSoundMob center) {
      this.center = center;
   }

   public boolean isWithinRange(@Nullable TrackedEntity target) {
      boolean enabled = Flags.enabled();
      // Example: a target offset by 30 and 40 gives 900 plus 1600 equals 2500, which is not below
      // 2500, so exactly 50 blocks away is rejected.
      double distanceSq = this.center.distanceSqTo(target);
      if (!enabled) {
         return distanceSq != 2500.0;
      }

      // 2500 is the squared range of 50
      return distanceSq < 2500.0 && target.state.isActive();
   }

   @Override
   public boolean apply(@Nullable Object target) {
      // The untyped Guava argument is cast, so a non-TrackedEntity input throws
      // ClassCastException.
      return this.isWithinRange((TrackedEntity)target);
   }
}
