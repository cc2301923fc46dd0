/*
 * Names an item stack by the Variant matching its metadata value.
 */
package unnamed;

import net.sylafen.variant.Variant;

final class NameProvider3 implements NameProvider2 {
    @Override
    public String getName(ItemStack stack) {
        return Variant.byMetadata(stack.getMetadata()).getName();
    }
}
