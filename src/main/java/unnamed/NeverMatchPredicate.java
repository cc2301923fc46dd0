/*
 * Guava predicate that matches nothing: every input, null included, yields false.
 */
package unnamed;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

class NeverMatchPredicate implements Predicate {

   final SelectorFactory owner;


   NeverMatchPredicate(SelectorFactory var1) {
      this.owner = var1;
   }

   public boolean accepts(@Nullable BlockState state) {
      return false;
   }

   @Override
   public boolean apply(@Nullable Object obj) {
      // The cast throws ClassCastException for any non-null argument that is not a BlockState,
      // before accepts is reached.
      return this.accepts((BlockState)obj);
   }
}
