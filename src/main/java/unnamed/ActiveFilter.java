/*
 * Guava predicate over block states: apply casts its argument to BlockState and accepts it when
 * the VARIANT value reports active. While Flags is enabled, a null state or a block other than
 * STONE is rejected before that lookup.
 */
package unnamed;

import com.google.common.base.Predicate;

class ActiveFilter implements Predicate {
   private ActiveFilter() {
   }

   public boolean hasActiveFlag(BlockState state) {
      boolean enabled = Flags.isEnabled();
      if(enabled && state == null) {
         return false;
      } else if(enabled && state.getBlock() != Blocks.STONE) {
         return false;
      } else {
         ActiveFlagTag flag = state.getValue(ServiceTypeA.VARIANT);
         boolean active = flag.isActive();
         if(enabled) {
            return active;
         } else {
            return active;
         }
      }
   }

   @Override
   public boolean apply(Object object) {
      return this.hasActiveFlag((BlockState)object);
   }

   ActiveFilter(AccessMarker access) {
      this();
   }
}
