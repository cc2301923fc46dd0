/*
 * Names an item stack by the display name of its item's ItemInfo.
 */
package unnamed;

import net.sylafen.blocks.ItemInfo;

final class DisplayNameProvider implements NameProvider2 {

    @Override
    public String getName(ItemStack itemstack) {
        return ItemInfo.of(itemstack.getItem()).getDisplayName();
    }
}
