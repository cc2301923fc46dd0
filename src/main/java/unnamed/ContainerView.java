package unnamed;

/**
 * The inventory of slots under the name the menus and their slots call it by; see
 * {@link SelectionListAccess}. Progress values are read and written here as fields.
 */
public interface ContainerView extends SelectionListAccess {
    /**
     * Fields map onto findSlotIndex and swapSlots, the names SelectionListAccess gives the
     * progress values.
     */
    default int getField(int id) {
        return this.findSlotIndex(id);
    }

    default void setField(int id, int value) {
        this.swapSlots(id, value);
    }

    /**
     * These only rename setSlot and getSlot.
     */
    default void setStack(int index, ItemStack stack) {
        this.setSlot(index, stack);
    }

    default ItemStack getStack(int index) {
        return this.getSlot(index);
    }
}
