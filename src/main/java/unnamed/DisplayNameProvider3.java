package unnamed;

/**
 * Returns the display name of the item in a stack.
 */
final class DisplayNameProvider3 implements NameProvider2 {

    /**
     * Returns the display name of the item in the given {@code ItemStack}.
     */
    @Override
    public String getName(ItemStack item) {
        return net.sylafen.blocks.ItemInfo.of(item.getItem()).getDisplayName();
    }
}
