/*
 * Names a stack by the BlockKind that its metadata selects.
 */
package unnamed;

final class ItemNameProvider2 implements NameProvider2 {
   @Override
   public String getName(ItemStack stack) {
      return BlockKind.byMetadata(stack.getMetadata()).getName();
   }
}
