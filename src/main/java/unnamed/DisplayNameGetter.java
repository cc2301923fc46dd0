/*
 * Names an item stack by the display name from its item's ItemInfo.
 */
package unnamed;

final class DisplayNameGetter
implements NameProvider2 {
    @Override
    public String getName(ItemStack itemStack) {
        return net.sylafen.blocks.ItemInfo.of(itemStack.getItem()).getDisplayName();
    }
}
