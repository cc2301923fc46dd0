/*
 * Maps an item stack's metadata to a pattern style and returns that style's unlocalized name.
 */
package unnamed;

final class LineVariantNameResolver implements NameProvider2 {
   @Override
   public String getName(ItemStack stack) {
      return net.sylafen.blocks.PatternStyle.byMetadata(stack.getMetadata()).getUnlocalizedName();
   }
}
