package unnamed;

import javax.annotation.Nullable;

/**
 * One place of a menu: a slot of an inventory shown at a position. Menus move stacks through it;
 * subclasses narrow what may be put in or taken out. The files call each job under several names;
 * each second name answers through the next, so overriding any of them takes effect.
 */
public class Slot {
    public final SelectionListAccess inventory;
    /** The index in the inventory. */
    public final int slotIndex;
    /** The index in the menu, set when the menu adds the slot. */
    public int slotNumber;
    public int x;
    public int y;

    public Slot(SelectionListAccess inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.x = x;
        this.y = y;
    }

    public ItemStack getStack() {
        // Reads through the inventory each time; the slot keeps no stack of its own.
        return this.inventory.getSlot(this.slotIndex);
    }

    public ItemStack getItem() {
        return this.getStack();
    }

    public boolean hasStack() {
        return this.isAvailable();
    }

    public boolean isAvailable() {
        // An empty stack counts as no stack.
        return !this.getStack().isEmpty();
    }

    public boolean hasItem() {
        return this.hasStack();
    }

    public void putStack(ItemStack stack) {
        // Every write, under any of its names, ends in onSlotChanged.
        this.inventory.setSlot(this.slotIndex, stack);
        this.onSlotChanged();
    }

    public void setItem(ItemStack stack) {
        this.putStack(stack);
    }

    public void setStack(ItemStack stack) {
        this.putStack(stack);
    }

    public void set(ItemStack stack) {
        this.putStack(stack);
    }

    public void setStackRaw(ItemStack stack) {
        this.putStack(stack);
    }

    public void onSlotChanged() {
        // Every change name (markDirty, setChanged, onChanged, clear, compact) ends here.
        this.inventory.clearSlots();
    }

    public void markDirty() {
        this.onSlotChanged();
    }

    public void setChanged() {
        this.onSlotChanged();
    }

    public void onChanged() {
        this.onSlotChanged();
    }

    public void clear() {
        this.onSlotChanged();
    }

    public void compact() {
        this.onSlotChanged();
    }

    /** Takes up to count items out of the slot. */
    public ItemStack takeItems(int count) {
        return this.skipTo(count);
    }

    public ItemStack skipTo(int count) {
        // The inventory does the taking; the slot only passes its index and the count.
        return this.inventory.getSlotAt(this.slotIndex, count);
    }

    /** A stack moved out by a quick move: reports how many items it gained against the copy before. */
    public void onSlotChange(ItemStack moved, ItemStack before) {
        // Before 10 and moved 4 reports 6. Zero or a negative gain reports nothing.
        int amount = before.getCount() - moved.getCount();
        if (amount > 0) {
            this.addTo(before, amount);
        }
    }

    public void onQuickCraft(ItemStack moved, ItemStack before) {
        this.onSlotChange(moved, before);
    }

    public void mergeStack(ItemStack moved, ItemStack before) {
        this.onSlotChange(moved, before);
    }

    /** Amount items of the stack were made in this slot. */
    protected void addTo(ItemStack stack, int amount) {
        this.accumulate(stack, amount);
    }

    /**
     * Empty hooks, for subclasses that act on items made or taken.
     */
    protected void accumulate(ItemStack stack, int amount) {
    }

    protected void grow(int amount) {
    }

    protected void flush(ItemStack stack) {
    }

    /** The player took the stack out of this slot; answers what the player holds. */
    public ItemStack onTake(EntityPlayer player, ItemStack stack) {
        return this.takeStack(player, stack);
    }

    public ItemStack takeStack(EntityPlayer player, ItemStack stack) {
        return this.transfer(player, stack);
    }

    public ItemStack transfer(EntityPlayer player, ItemStack stack) {
        return this.process(player, stack);
    }

    public ItemStack process(EntityPlayer player, ItemStack stack) {
        return this.emit(player, stack);
    }

    /**
     * End of the take chain: reports the change and hands the stack back as given.
     */
    public ItemStack emit(EntityPlayer player, ItemStack stack) {
        this.onSlotChanged();
        return stack;
    }

    /** Whether the stack may be put into this slot. */
    public boolean isItemValid(ItemStack stack) {
        return this.mayPlace(stack);
    }

    public boolean mayPlace(ItemStack stack) {
        return this.isValidItem(stack);
    }

    public boolean isValidItem(ItemStack stack) {
        return this.isAllowed(stack);
    }

    public boolean isAllowed(ItemStack stack) {
        // By default any stack may be put in; subclasses narrow this.
        return true;
    }

    /** Whether the player may take the stack out. */
    public boolean canTakeItems(EntityPlayer player) {
        return this.isUsable(player);
    }

    public boolean isUsable(EntityPlayer player) {
        return this.isEmpty(player);
    }

    public boolean isEmpty(EntityPlayer player) {
        // By default every player may take out.
        return true;
    }

    /** Whether the slot is shown and takes part in the menu. */
    public boolean isEnabled() {
        return this.isReady();
    }

    public boolean isReady() {
        return this.isSatisfied();
    }

    public boolean isSatisfied() {
        return this.isUnlocked();
    }

    public boolean isUnlocked() {
        // By default every slot is shown and takes part.
        return true;
    }

    /** Most items this slot takes. */
    public int getLimit() {
        return this.getWeight();
    }

    public int getWeight() {
        // The limit is the inventory's capacity, the same for each of its slots.
        return this.inventory.getCapacity();
    }

    /** The name of the picture shown while the slot is empty, or null. */
    @Nullable
    public String getSlotName() {
        return null;
    }
}
