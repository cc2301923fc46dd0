/*
 * Names a stack by looking up its metadata as a VARIANT category.
 */
package unnamed;

final class NameResolver4 implements NameProvider2 {
    @Override
    public String getName(ItemStack stack) {
        Category category = Category.lookup(RenderType2.VARIANT, stack.getMetadata());
        return category.getName();
    }
}
