package unnamed;

class ReadyCheckedSlot
extends Slot {
    final Container2 source;
    final ContainerState owner;

    /**
     * o is the slot index, n and n2 the position.
     */
    ReadyCheckedSlot(ContainerState owner, SelectionListAccess selectionListAccess, int o, int n, int n2, Container2 container2) {
        super(selectionListAccess, o, n, n2);
        this.owner = owner;
        this.source = container2;
    }

    @Override
    public boolean isAllowed(ItemStack itemStack) {
        // Acceptance and readiness both follow the source container, and the slot holds at most
        // one item.
        return this.source.isItemAllowed(itemStack);
    }

    @Override
    public boolean isReady() {
        return this.source.isActive();
    }

    @Override
    public int getLimit() {
        return 1;
    }
}
