/*
 * Restricts which items this slot accepts: crafter blocks only while Flags is disabled, and every
 * other item while it is enabled.
 */
package unnamed;

public class BlockTypeFilter extends Slot {
    public BlockTypeFilter(SelectionListAccess inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        boolean enabled = Flags.isEnabled();
        boolean crafter = Block.getBlockFromItem(stack.getItem()) instanceof CrafterBlock;
        if (!enabled) {
            return crafter;
        }
        return !crafter;
    }
}
