/*
 * Slab that always reports the single, not double, form.
 */
package unnamed;

public class NoOpaqueBlock extends StoneSlabBlock {
   @Override
   public boolean isDouble() {
      return false;
   }
}
