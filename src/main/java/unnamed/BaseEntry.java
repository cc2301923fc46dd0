/*
 * Immutable record of an index, a label and an enabled flag, each set once in the constructor and
 * only read through getters afterwards.
 */
package unnamed;

public class BaseEntry {
   private final int index;
   private final String label;
   private final boolean enabled;

   public BaseEntry(int index, String label, boolean enabled) {
      this.index = index;
      this.label = label;
      this.enabled = enabled;
   }

   public int getIndex() {
      return this.index;
   }

   public String getLabel() {
      return this.label;
   }

   public boolean isEnabled() {
      return this.enabled;
   }
}
