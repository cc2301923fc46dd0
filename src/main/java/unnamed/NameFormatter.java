/*
 * Names an item stack by the display name that ItemInfo reports for its item.
 */
package unnamed;

import net.sylafen.blocks.ItemInfo;

final class NameFormatter
    implements NameProvider2
{

    NameFormatter()
    {
    }

    @Override
    public String getName(ItemStack is)
    {
        return ItemInfo.of(is.getItem()).getDisplayName();
    }
}
