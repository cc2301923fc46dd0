/*
 * Names a stack by the display name of its item's ItemInfo.
 */
package unnamed;

import net.sylafen.blocks.ItemInfo;

final class ProfileNameProvider implements NameProvider2 {
    @Override
    public String getName(ItemStack stack) {
        return ItemInfo.of(stack.getItem()).getDisplayName();
    }

}
