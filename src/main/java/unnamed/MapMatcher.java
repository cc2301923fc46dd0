/*
 * Condition that matches a BlockState against an optional expected block and an optional map of
 * property values. A null block accepts any block, and a null map accepts any property values.
 * Otherwise every entry must match.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public class MapMatcher extends ConditionBase {
   private final Block expectedOwner;
   /**
    * Keys are cast to Property2 at lookup; each value is compared by reference with the state's
    * value.
    */
   private final Map expectedValues;

   public MapMatcher(@Nullable Block expectedOwner, @Nullable Map expectedValues) {
      super(MapTrigger.ID);
      this.expectedOwner = expectedOwner;
      this.expectedValues = expectedValues;
   }

   public boolean matches(BlockState state) {
      // With this flag set, the block check is skipped and only the first map entry is compared.
      boolean flag = Flags.isDisabled();

      if (!flag && this.expectedOwner != null) {
         try {
            // Blocks are compared by identity, so only the exact expected instance passes.
            if (state.getBlock() != this.expectedOwner) {
               return false;
            }
         } catch (WrappedException exc) {
            throw passThrough(exc);
         }
      }

      Map values = this.expectedValues;
      if (!flag && values == null) {
         return true;
      }

      for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
         try {
            // Uses != and not equals, so a value that is equal but a different instance counts as
            // a mismatch.
            if (state.getValue((Property2)entry.getKey()) != entry.getValue()) {
               return false;
            }
         } catch (WrappedException exc) {
            throw passThrough(exc);
         }

         if (flag) {
            break;
         }
      }

      // Reached once no entry differs, including when the map is empty.
      return true;
   }

   private static WrappedException passThrough(WrappedException exc) {
      return exc;
   }
}
