/*
 * Supplies an item's display name by looking up the item variant that matches the stack's
 * metadata.
 */
package unnamed;

final class DisplayNameFormatter2 implements DisplayNameSource {
    DisplayNameFormatter2() {
    }

    @Override
    public String getName(ItemStack stack) {
        return ItemVariant.byMetadata(stack.getMetadata()).getName();
    }
}
