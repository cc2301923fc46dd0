/*
 * Creative tab whose icon is a fresh Items.TAB_ICON stack.
 */
package unnamed;

final class DefaultSlot extends CreativeTabs {
    DefaultSlot(int index, String label) {
        super(index, label);
    }

    @Override
    public ItemStack newBlock() {
        return new ItemStack(Items.TAB_ICON);
    }
}
