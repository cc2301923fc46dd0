package unnamed;

/**
 * The inventory of a double chest: the slots of the first chest followed by those of the second,
 * under one name.
 */
public class CompositeSequence implements Container {
    private final String name;
    private final Container first;
    private final Container second;

    public CompositeSequence(String name, Container first, Container second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }

    /**
     * Indices below the first half's count go to it, the rest to the second shifted down by that
     * count, e.g. 27 + 27 slots: index 30 is the second's slot 3.
     */
    private boolean inFirst(int index) {
        return index < this.first.getSlotCount();
    }

    @Override
    public String getName() {
        // A custom name on either half wins, the first's before the second's; only when neither
        // has one is the shared name shown.
        return this.first.isSpecial() ? this.first.getName() : (this.second.isSpecial() ? this.second.getName() : this.name);
    }

    @Override
    public boolean isSpecial() {
        // True when either half carries a custom name, matching the name getName picks.
        return this.first.isSpecial() || this.second.isSpecial();
    }

    @Override
    public int getSlotCount() {
        return this.first.getSlotCount() + this.second.getSlotCount();
    }

    @Override
    public boolean isEmpty2() {
        return this.first.isEmpty2() && this.second.isEmpty2();
    }

    @Override
    public ItemStack getSlot(int index) {
        return this.inFirst(index) ? this.first.getSlot(index) : this.second.getSlot(index - this.first.getSlotCount());
    }

    @Override
    public ItemStack getSlotAt(int index, int count) {
        return this.inFirst(index) ? this.first.getSlotAt(index, count) : this.second.getSlotAt(index - this.first.getSlotCount(), count);
    }

    @Override
    public ItemStack peekSlot(int index) {
        return this.inFirst(index) ? this.first.peekSlot(index) : this.second.peekSlot(index - this.first.getSlotCount());
    }

    @Override
    public void setSlot(int index, ItemStack stack) {
        if (this.inFirst(index)) {
            this.first.setSlot(index, stack);
        } else {
            this.second.setSlot(index - this.first.getSlotCount(), stack);
        }
    }

    @Override
    public int getCapacity() {
        // The stack limit is the first half's alone.
        return this.first.getCapacity();
    }

    @Override
    public void clearSlots() {
        this.first.clearSlots();
        this.second.clearSlots();
    }

    @Override
    public boolean addEntry(EntityPlayer player) {
        // The player must be accepted by both halves; once the first refuses, the second is not
        // asked.
        return this.first.addEntry(player) && this.second.addEntry(player);
    }

    @Override
    public void removeEntry(EntityPlayer player) {
        // Both halves hear of the player, first then second.
        this.first.removeEntry(player);
        this.second.removeEntry(player);
    }

    @Override
    public void insertEntry(EntityPlayer player) {
        this.first.insertEntry(player);
        this.second.insertEntry(player);
    }

    @Override
    public boolean replaceSlot(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int findSlotIndex(int id) {
        return 0;
    }

    @Override
    public void swapSlots(int id, int value) {
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

    @Override
    public void compact() {
        // Each half is emptied through its own compact.
        this.first.compact();
        this.second.compact();
    }
}
