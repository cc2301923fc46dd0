/*
 * Names an item stack by resolving its metadata through NameResolver.
 */
package unnamed;

final class DisplayNameProvider4 implements NameProvider2 {
   @Override
   public String getName(ItemStack stack) {
      return NameResolver.byMetadata(stack.getMetadata()).getName();
   }
}
