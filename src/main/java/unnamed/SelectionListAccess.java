package unnamed;

/**
 * A fixed row of item slots that menus show and players take from and put into: a chest, a furnace,
 * a crafting grid, the player's own inventory. The files call the same job under several names; the
 * second names answer through the first, so an implementation fills either one.
 */
public interface SelectionListAccess {
    /** How many slots there are. */
    int getSlotCount();

    /** Whether every slot is empty. */
    boolean isEmpty2();

    ItemStack getSlot(int index);

    /** Takes up to count items out of the slot and answers them. */
    ItemStack getSlotAt(int index, int count);

    /** Takes the whole stack out of the slot and answers it. */
    ItemStack peekSlot(int index);

    void setSlot(int index, ItemStack stack);

    /** Most items one slot takes. */
    int getCapacity();

    /** Called when a slot's contents changed. */
    void clearSlots();

    /** Whether the player may still use this inventory. */
    boolean addEntry(EntityPlayer player);

    /** The player opens it. */
    void removeEntry(EntityPlayer player);

    /** The player closes it. */
    void insertEntry(EntityPlayer player);

    /** Whether the stack may be put into the slot. */
    boolean replaceSlot(int index, ItemStack stack);

    /** Reads a progress value (burn time, cook time, ...). */
    int findSlotIndex(int id);

    /** Writes a progress value. */
    void swapSlots(int id, int value);

    /** How many progress values there are. */
    int getSelectedIndex();

    /** Empties every slot. */
    void compact();

    /**
     * getName and getLabel call each other. An implementation must override at least one, or a
     * call recurses until the stack overflows.
     */
    default String getName() {
        return this.getLabel();
    }

    default String getLabel() {
        return this.getName();
    }

    /** Whether the name is one the player gave, shown as it stands instead of translated. */
    default boolean isSpecial() {
        return this.isDirty();
    }

    /**
     * The same holds for isSpecial and isDirty.
     */
    default boolean isDirty() {
        return this.isSpecial();
    }

    default Packet2 newContainer() {
        return this.createError();
    }

    default Packet2 createError() {
        // A name the player gave goes in as it stands, as ErrorWithMessage. Any other name goes in
        // as CallExpression2 with no arguments.
        return this.isSpecial() ? new ErrorWithMessage(this.getName()) : new CallExpression2(this.getName(), new Object[0]);
    }

    /**
     * getTitle, getDisplayName and newContainer all end in createError.
     */
    default Packet2 getDisplayName() {
        return this.newContainer();
    }

    default Packet2 getTitle() {
        return this.getDisplayName();
    }

    /**
     * getKind, getSize and getSizeInventory all answer the slot count.
     */
    default int getKind() {
        return this.getSlotCount();
    }

    default int getSize() {
        return this.getSlotCount();
    }

    /**
     * canAccept and isUsableByPlayer both answer through addEntry.
     */
    default boolean canAccept(EntityPlayer player) {
        return this.addEntry(player);
    }

    default int getSizeInventory() {
        return this.getSlotCount();
    }

    default boolean isUsableByPlayer(EntityPlayer player) {
        return this.addEntry(player);
    }

    default void openInventory(EntityPlayer player) {
        this.removeEntry(player);
    }

    default void closeInventory(EntityPlayer player) {
        this.insertEntry(player);
    }
}
