/*
 * Guava predicate over entities that accepts only EntitySelectors2 instances; the instanceof test
 * also rejects null. When Flags.check() is true, it further excludes spectator entities.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class TargetFilter2 implements Predicate {
   @Override
   public boolean apply(@Nullable Object object) {
      return this.isTargetable((Entity2)object);
   }

   public boolean isTargetable(@Nullable Entity2 entity) {
      boolean flag = Flags.check();
      if(!(entity instanceof EntitySelectors2)) {
         return false;
      }

      if(!flag) {
         return true;
      }

      return !entity.isSpectatorEntity();
   }
}
