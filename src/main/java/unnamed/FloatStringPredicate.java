/*
 * Wraps a check for blank or non-negative finite float text as a Guava Predicate; the stored
 * FloatInputHost is not read by the check.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.primitives.Floats;

import javax.annotation.Nullable;

class FloatStringPredicate implements Predicate {
   final FloatInputHost outer;

   FloatStringPredicate(FloatInputHost var1) {
      this.outer = var1;
   }

   // Accepts an empty string or a finite, non-negative float.
   public boolean isFloat(@Nullable String var1) {
      boolean var2 = Flags.isBypassed();
      Float var3 = Floats.tryParse(var1);
      boolean var4 = var1.isEmpty();
      // When Flags.isBypassed() is true, only emptiness counts, so "2.5" is rejected.
      if (var2) {
         return var4;
      } else if (var4) {
         return true;
      } else {
         // "1.5" passes; "-1", "NaN" and "Infinity" fail; unparseable text makes tryParse return
         // null and fails.
         return var3 != null && Floats.isFinite(var3) && var3 >= 0.0F;
      }
   }

   @Override
   public boolean apply(@Nullable Object var1) {
      return this.isFloat((String)var1);
   }
}
