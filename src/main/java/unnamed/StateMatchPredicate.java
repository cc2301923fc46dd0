/*
 * Guava predicate that accepts an entity only if it is alive, has no riders and is riding nothing.
 * apply casts its argument to Entity2 first.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class StateMatchPredicate implements Predicate
   {
      public boolean matches(@Nullable Entity2 entity)
      {
         return entity.isEntityAlive() && !entity.isBeingRidden() && entity.getRidingEntity() == null;
      }

      @Override
      public boolean apply(@Nullable Object o)
      {
         return matches((Entity2)o);
      }
   }
