/*
 * Holds exactly one stack and treats every slot index as slot 0, so getSlot, setSlot and peekSlot
 * reach the same stack whatever index they get. Taking from it empties it: peekSlot and getSlotAt
 * both return the whole stack and leave EMPTY behind. The rule is stored beside the stack, but
 * nothing here ties the two; compact and clear empty the stack and keep the rule. addEntry answers
 * true for any player, and the other player hooks do nothing.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * The one-slot inventory a crafting result or a fuel waits in, with the rule (recipe) that made
 * the result.
 */
public class InventoryBasic implements Container {
    /**
     * Starts holding EMPTY, so a new inventory reports empty until setSlot puts a stack in.
     */
    private final FilledList stacks = FilledList.repeat(1, ItemStack.EMPTY);
    @Nullable
    private PlacementRule rule;

    @Override
    public int getSlotCount() {
        return 1;
    }

    @Override
    public boolean isEmpty2() {
        return this.getSlot(0).isEmpty();
    }

    @Override
    public ItemStack getSlot(int index) {
        // The index is ignored, so any index, even one out of range, reads the single stack.
        return (ItemStack) this.stacks.get(0);
    }

    /** The result is taken out whole, whatever count is asked. */
    @Override
    public ItemStack getSlotAt(int index, int count) {
        return this.peekSlot(index);
    }

    @Override
    public ItemStack peekSlot(int index) {
        ItemStack stack = this.getSlot(0);
        // The slot is emptied before the stack is returned, so a second call answers EMPTY instead
        // of the same stack again.
        this.stacks.set(0, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setSlot(int index, ItemStack stack) {
        this.stacks.set(0, stack);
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
        this.stacks.set(0, ItemStack.EMPTY);
    }

    public void clear() {
        this.compact();
    }

    @Override
    public String getName() {
        return "Result";
    }

    @Override
    public boolean isSpecial() {
        return false;
    }

    @Nullable
    public PlacementRule getRule() {
        return this.rule;
    }

    public void setRule(@Nullable PlacementRule rule) {
        this.rule = rule;
    }

    /** Whether there is a result to take. */
    public boolean isRestricted() {
        return !this.isEmpty2();
    }
}
