/*
 * Guava predicate that tests an entity against target through ClassResolver.matches.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

final class InvertiblePredicate implements Predicate {
   final NamespacedId target;
   final boolean expected;

   InvertiblePredicate(NamespacedId target, boolean expected) {
      this.target = target;
      this.expected = expected;
   }

   public boolean evaluate(@Nullable Entity2 entity) {
      boolean strict = Flags.isPrimary();
      boolean matches = ClassResolver.matches(entity, this.target);
      // With the flag, expected true inverts the match and false keeps it; without the flag,
      // expected is ignored.
      return strict ? matches != this.expected : matches;
   }

   @Override
   public boolean apply(@Nullable Object input) {
      return this.evaluate((Entity2)input);
   }
}
