/*
 * Names a stack by the label of the ActiveFlagTag entry for the stack's metadata.
 */
package unnamed;

final class ItemNameProvider3 implements DisplayNameSource {
   @Override
   public String getName(ItemStack var1) {
      return ActiveFlagTag.byMetadata(var1.getMetadata()).getLabel();
   }
}
