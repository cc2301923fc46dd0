/*
 * Condition that checks an Envelope against an optional expected one. With no expected Envelope
 * any input matches. Otherwise the input must be the very same instance.
 */
package unnamed;

import javax.annotation.Nullable;

public class OwnerMatch extends ConditionBase {
   private final Envelope owner2;

   public OwnerMatch(@Nullable Envelope owner) {
      super(OwnerTrigger.ID);
      this.owner2 = owner;
   }

   public boolean matchesOwner(Envelope nodeType) {
      boolean flag = Flags.isAltFlow();
      Envelope expected = this.owner2;

      // no expected holder matches anything
      if (!flag && expected == null) {
         return true;
      }

      try {
         // Reference comparison: a different Envelope instance fails even if its contents are
         // equal.
         if (expected != nodeType) {
            return false;
         }
      } catch (WrappedException exc) {
         throw passThrough(exc);
      }

      return true;
   }

   private static WrappedException passThrough(WrappedException exc) {
      return exc;
   }
}
