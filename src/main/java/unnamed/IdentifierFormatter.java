/*
 * Names an item stack after the Cell its metadata value selects.
 */
package unnamed;

final class IdentifierFormatter implements NameProvider2 {
    @Override
    public String getName(ItemStack stack) {
        return Cell.fromMeta(stack.getMetadata()).getName();
    }
}
