/*
 * Maps each slot and inventory operation onto a partner under another name, in pairs that call
 * each other: getSlot and getStackInSlot, setSlot and setInventorySlotContents, clear and compact,
 * and so on. An implementation must override one member of every pair it uses; if it overrides
 * neither, the two defaults call each other until the stack overflows. The slot count comes from
 * getSizeInventory, which gets no default here, so each implementation supplies it.
 */
package unnamed;

/**
 * An inventory of slots that hoppers and block entities pass items through; see {@link SelectionListAccess}.
 */
public interface Container extends ContainerView {
    /**
     * Answers through replaceSlot, which reaches isItemValidForSlot, so both names give the same
     * check.
     */
    default boolean isValidItem(int index, ItemStack stack) {
        return this.replaceSlot(index, stack);
    }

    // The slot jobs under their second names; each pair answers through the other, so an
    // implementation fills either name.
    default ItemStack getStackInSlot(int index) {
        return this.getSlot(index);
    }

    default ItemStack decrStackSize(int index, int count) {
        return this.getSlotAt(index, count);
    }

    default ItemStack removeStackFromSlot(int index) {
        return this.peekSlot(index);
    }

    default void setInventorySlotContents(int index, ItemStack stack) {
        this.setSlot(index, stack);
    }

    default int getInventoryStackLimit() {
        return this.getCapacity();
    }

    default boolean isItemValidForSlot(int index, ItemStack stack) {
        return this.replaceSlot(index, stack);
    }

    default boolean isEmpty() {
        return this.isEmpty2();
    }

    default boolean hasCustomName() {
        return this.isSpecial();
    }

    default int getFieldCount() {
        return this.getSelectedIndex();
    }

    default void clear() {
        this.compact();
    }

    default void markDirty() {
        this.clearSlots();
    }

    @Override
    default int getSlotCount() {
        // Slot-count readers such as the comparator fill calculation get their number from here.
        return this.getSizeInventory();
    }

    @Override
    default boolean isEmpty2() {
        return this.isEmpty();
    }

    @Override
    default ItemStack getSlot(int index) {
        return this.getStackInSlot(index);
    }

    @Override
    default ItemStack getSlotAt(int index, int count) {
        return this.decrStackSize(index, count);
    }

    @Override
    default ItemStack peekSlot(int index) {
        return this.removeStackFromSlot(index);
    }

    @Override
    default void setSlot(int index, ItemStack stack) {
        this.setInventorySlotContents(index, stack);
    }

    @Override
    default int getCapacity() {
        return this.getInventoryStackLimit();
    }

    /**
     * The two names mark the inventory as changed through each other.
     */
    @Override
    default void clearSlots() {
        this.markDirty();
    }

    /**
     * The names cross here: addEntry answers whether the player may use it, removeEntry opens it
     * and insertEntry closes it.
     */
    @Override
    default boolean addEntry(EntityPlayer player) {
        return this.isUsableByPlayer(player);
    }

    @Override
    default void removeEntry(EntityPlayer player) {
        this.openInventory(player);
    }

    @Override
    default void insertEntry(EntityPlayer player) {
        this.closeInventory(player);
    }

    @Override
    default boolean replaceSlot(int index, ItemStack stack) {
        return this.isItemValidForSlot(index, stack);
    }

    /**
     * With ContainerView.getField also calling findSlotIndex, a progress value needs one of the
     * two overridden.
     */
    @Override
    default int findSlotIndex(int id) {
        return this.getField(id);
    }

    @Override
    default void swapSlots(int id, int value) {
        this.setField(id, value);
    }

    /**
     * Asks for the number of progress values.
     */
    @Override
    default int getSelectedIndex() {
        return this.getFieldCount();
    }

    @Override
    default void compact() {
        this.clear();
    }

    @Override
    default boolean isSpecial() {
        return this.hasCustomName();
    }
}
