/*
 * Slot that accepts only stacks passing RuleMatcher.matchesAnyInFirstList and reports a limit of
 * 64.
 */
package unnamed;

public class LimitedSlot
extends Slot {
    public LimitedSlot(SelectionListAccess inventory, int slotIndex, int xPos, int yPos) {
        super(inventory, slotIndex, xPos, yPos);
    }

    @Override
    public boolean isAllowed(ItemStack stack) {
        return RuleMatcher.matchesAnyInFirstList(stack);
    }

    @Override
    public int getLimit() {
        return 64;
    }
}
