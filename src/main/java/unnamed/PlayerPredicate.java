/*
 * Guava predicate that accepts an entity only if it is an EntityPlayer. A null argument yields
 * false because instanceof rejects null.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class PlayerPredicate implements Predicate {
   public boolean matches(@Nullable Entity2 entity) {
      return entity instanceof EntityPlayer;
   }

   @Override
   public boolean apply(@Nullable Object entity) {
      // The cast lets null through, but a non-Entity2 argument throws ClassCastException.
      return this.matches((Entity2)entity);
   }
}
