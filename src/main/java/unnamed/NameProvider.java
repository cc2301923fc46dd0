/*
 * Returns the display name of a stack's item, as ItemInfo.of gives it for that item.
 */
package unnamed;

import net.sylafen.blocks.ItemInfo;

final class NameProvider implements NameProvider2 {
    @Override
    public String getName(ItemStack stack) {
        ItemInfo names = ItemInfo.of(stack.getItem());
        return names.getDisplayName();
    }
}
