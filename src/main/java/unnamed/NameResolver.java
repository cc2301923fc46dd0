/*
 * Gives an item stack's display name by looking up its item's ItemInfo.
 */
package unnamed;

import net.sylafen.blocks.ItemInfo;

final class NameResolver
implements DisplayNameSource {
    @Override
    public String getName(ItemStack sizeZ) {
        return ItemInfo.of(sizeZ.getItem()).getDisplayName();
    }
}
