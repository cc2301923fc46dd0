/*
 * Holds a fixed list of stacks that begins filled with ItemStack.EMPTY. getSlotAt, setSlot and
 * compact call clearSlots after changing a slot, and the progress values and the open and close
 * hooks do nothing.
 */
package unnamed;

/**
 * A plain inventory of a fixed number of slots under a title, which may be a name the player gave.
 * {@link #clearSlots()} is its "contents changed" hook (what {@link Container#markDirty()} calls);
 * subclasses override it to react.
 */
public class SimpleContainer implements Container {
    private final String title;
    private final boolean customName;
    private final FilledList stacks;

    public SimpleContainer(String title, boolean customName, int size) {
        this.title = title;
        this.customName = customName;
        this.stacks = FilledList.repeat(size, ItemStack.EMPTY);
    }

    public SimpleContainer(Packet2 title, int size) {
        // A title given as a text component counts as a custom name, so it is shown as it stands.
        this(title.getUnformattedText(), true, size);
    }

    @Override
    public String getName() {
        return this.title;
    }

    @Override
    public boolean isSpecial() {
        return this.customName;
    }

    @Override
    public int getSlotCount() {
        return this.stacks.size();
    }

    @Override
    public boolean isEmpty2() {
        for (Object stack : this.stacks) {
            if (!((ItemStack) stack).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getSlot(int index) {
        // An index out of range gives EMPTY instead of throwing, and getSlotAt and peekSlot rely
        // on this.
        return index >= 0 && index < this.stacks.size() ? (ItemStack) this.stacks.get(index) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack getSlotAt(int index, int count) {
        ItemStack stack = this.getSlot(index);
        // An empty slot or a count of 0 or less takes nothing and leaves clearSlots uncalled.
        if (stack.isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        // The items are taken out of the stored stack itself, so that stack keeps what is left in
        // the slot.
        ItemStack taken = stack.split(count);
        this.clearSlots();
        return taken;
    }

    @Override
    public ItemStack peekSlot(int index) {
        ItemStack stack = this.getSlot(index);
        if (stack.isEmpty()) {
            return ItemStack.EMPTY;
        }
        // The slot is emptied and the old stack is returned whole; clearSlots is not called here.
        this.stacks.set(index, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setSlot(int index, ItemStack stack) {
        // The stack object itself is stored and then capped, so a stack of 80 is cut to 64, the
        // caller's stack as well.
        this.stacks.set(index, stack);
        if (!stack.isEmpty() && stack.getCount() > this.getCapacity()) {
            stack.setCount(this.getCapacity());
        }
        this.clearSlots();
    }

    @Override
    public int getCapacity() {
        return 64;
    }

    @Override
    public void clearSlots() {
    }

    @Override
    public boolean addEntry(EntityPlayer player) {
        return true;
    }

    @Override
    public void removeEntry(EntityPlayer player) {
    }

    @Override
    public void insertEntry(EntityPlayer player) {
    }

    @Override
    public boolean replaceSlot(int index, ItemStack stack) {
        return true;
    }

    @Override
    public int findSlotIndex(int id) {
        // There are no progress values, so every one reads as 0 and getSelectedIndex counts none.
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
        // All slots are emptied first and clearSlots is then called once.
        for (int i = 0; i < this.stacks.size(); ++i) {
            this.stacks.set(i, ItemStack.EMPTY);
        }
        this.clearSlots();
    }
}
