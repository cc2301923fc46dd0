package unnamed;

import com.google.common.base.Predicate;
import javax.annotation.Nullable;

/** Passes the entities that are no spectators and can be hit (EntitySelectors2.collisionFilter). */
final class CollisionPredicate implements Predicate {
   @Override
   public boolean apply(@Nullable Object entity) {
      return EntitySelectors2.spectatorFilter.apply(entity) && ((Entity2) entity).canBeCollidedWith();
   }
}
