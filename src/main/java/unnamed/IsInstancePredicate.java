package unnamed;

import com.google.common.base.Predicate;
import javax.annotation.Nullable;

/** Passes every entity but a spectator (EntitySelectors2.spectatorFilter). */
final class IsInstancePredicate implements Predicate {
   @Override
   public boolean apply(@Nullable Object entity) {
      return entity instanceof Entity2 && !((Entity2) entity).isSpectator();
   }
}
