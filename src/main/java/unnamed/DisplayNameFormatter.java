/*
 * Looks up the display name of an item stack's item through that item's info.
 */
package unnamed;

final class DisplayNameFormatter implements NameProvider2 {
    @Override
    public String getName(final ItemStack stack) {
        return net.sylafen.blocks.ItemInfo.of(stack.getItem()).getDisplayName();
    }
}
