/*
 * Single-item slot whose rules come from the mount: it accepts only stacks the mount's isFood
 * approves, and isReady reports whether the mount wearsArmor.
 */
package unnamed;

class ReadyCheckedSlot
extends Slot {
    final TameableMount source;
    final PlayerInventoryContainer owner;

    ReadyCheckedSlot(PlayerInventoryContainer owner, SelectionListAccess selectionListAccess, int o, int n, int n2, TameableMount container2) {
        super(selectionListAccess, o, n, n2);
        this.owner = owner;
        this.source = container2;
    }

    @Override
    public boolean isAllowed(ItemStack itemStack) {
        return this.source.isFood(itemStack);
    }

    @Override
    public boolean isReady() {
        return this.source.wearsArmor();
    }

    @Override
    public int getLimit() {
        // Holds at most one item, whatever the stack's own maximum.
        return 1;
    }
}
