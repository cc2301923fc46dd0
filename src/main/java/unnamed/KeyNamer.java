/*
 * Names an item stack by the variant matching its metadata value.
 */
package unnamed;

final class KeyNamer implements NameProvider2 {

    @Override
    public String getName(ItemStack stack) {
        return net.sylafen.data.Variant.byMetadata(stack.getMetadata()).getName();
    }

}
