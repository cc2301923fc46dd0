/*
 * Names an item stack by its item's looked-up display name.
 */
package unnamed;

final class ComponentDescriber implements DisplayNameSource {

    @Override
    public String getName(ItemStack input) {
        return net.sylafen.blocks.ItemInfo.of(input.getItem()).getDisplayName();
    }
}
