package unnamed;

final class ItemNameProvider2 implements NameProvider2 {
   @Override
   public String getName(ItemStack stack) {
      return ColorVariant.byMetadata(stack.getMetadata()).getName();
   }
}
