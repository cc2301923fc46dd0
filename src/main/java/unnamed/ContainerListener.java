package unnamed;

/**
 * Watches a menu and hears of each change: all slots at once, one slot, a progress value. The menus
 * call the progress jobs under several names; the second names answer through the first.
 */
public interface ContainerListener {
    /** All slots of the menu, in menu order. */
    void updateInventory(AbstractController container, FilledList items);

    /**
     * The slot at this menu index now holds the stack.
     */
    void updateCustomInventory(AbstractController container, int index, ItemStack stack);

    /**
     * One progress value, picked out by key, now has this value.
     */
    void updateProgressBar(AbstractController container, int key, int value);

    /** All progress values of the inventory. */
    void sendProgressBarUpdate(AbstractController container, SelectionListAccess inventory);

    /**
     * Every other name for one progress value lands in updateProgressBar. A listener overrides
     * that one method, not these.
     */
    default void sendWindowProperty(AbstractController container, int key, int value) {
        this.updateProgressBar(container, key, value);
    }

    default void setProperty(AbstractController container, int key, int value) {
        this.updateProgressBar(container, key, value);
    }

    default void onSlotChanged(AbstractController container, int key, int value) {
        this.updateProgressBar(container, key, value);
    }

    /**
     * Every other name for sending all progress values lands in sendProgressBarUpdate, so only
     * that method needs an implementation.
     */
    default void sendAllWindowProperties(AbstractController container, SelectionListAccess inventory) {
        this.sendProgressBarUpdate(container, inventory);
    }

    default void init(AbstractController container, SelectionListAccess inventory) {
        this.sendProgressBarUpdate(container, inventory);
    }

    default void onAttached(AbstractController container, SelectionListAccess inventory) {
        this.sendProgressBarUpdate(container, inventory);
    }
}
