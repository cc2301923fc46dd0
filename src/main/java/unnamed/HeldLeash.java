package unnamed;

import javax.annotation.Nullable;

/**
 * A player's ender inventory: 27 slots that the player finds in every ender chest. It is opened
 * through the chest it was last attached to ({@link #attachTo}), which counts it open and closed.
 */
public class HeldLeash implements Container {
    /**
     * 27 slots, all empty at first.
     */
    private final FilledList stacks = FilledList.repeat(27, ItemStack.EMPTY);
    /** The chest the inventory is opened through; null before one is used. */
    @Nullable
    private HeadWearRenderer chest;

    /** Opens the inventory through the chest. */
    public void attachTo(HeadWearRenderer chest) {
        this.chest = chest;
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
        return (ItemStack) this.stacks.get(index);
    }

    @Override
    public ItemStack getSlotAt(int index, int count) {
        ItemStack stack = this.getSlot(index);
        // Empty result for an empty slot or a count of zero or less; otherwise count is split off
        // the stored stack.
        if (stack.isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        return stack.split(count);
    }

    @Override
    public ItemStack peekSlot(int index) {
        ItemStack stack = this.getSlot(index);
        // Takes the stack out and leaves the slot empty.
        this.stacks.set(index, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setSlot(int index, ItemStack stack) {
        this.stacks.set(index, stack);
        // The stack is stored first, then trimmed in place to 64, so the slot holds the trimmed
        // one.
        if (stack.getCount() > this.getCapacity()) {
            stack.setCount(this.getCapacity());
        }
    }

    @Override
    public int getCapacity() {
        return 64;
    }

    @Override
    public void clearSlots() {
    }

    /** Usable unless the chest it was opened through is gone or too far from the player. */
    @Override
    public boolean addEntry(EntityPlayer player) {
        // With no chest attached it is always usable.
        return this.chest == null || this.chest.canBeUsed(player);
    }

    @Override
    public void removeEntry(EntityPlayer player) {
        if (this.chest != null) {
            // Opening counts one more player at the attached chest.
            this.chest.openChest();
        }
    }

    @Override
    public void insertEntry(EntityPlayer player) {
        // Closing counts down and detaches, so the next opening needs attachTo again.
        if (this.chest != null) {
            this.chest.closeChest();
        }
        this.chest = null;
    }

    @Override
    public boolean replaceSlot(int index, ItemStack stack) {
        // Every item is allowed in every slot.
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
        // Empties every slot; clearSlots above does nothing.
        for (int i = 0; i < this.stacks.size(); ++i) {
            this.stacks.set(i, ItemStack.EMPTY);
        }
    }

    @Override
    public String getName() {
        return "held_leash";
    }

    @Override
    public boolean isSpecial() {
        return false;
    }
}
