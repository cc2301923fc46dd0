/*
 * Holds a fixed number of stacks, each starting as ItemStack.EMPTY, and answers out-of-range reads
 * with EMPTY. getSlotAt and setSlot call clearSlots afterwards, which hands the whole inventory to
 * the owner's checkColorChange so the animal can react to its new contents. peekSlot and compact
 * change slots without that call. Player access is allowed only while the owner is alive and
 * close, and replaceSlot limits what the first two slots accept.
 */
package unnamed;

/**
 * The riding animal's own inventory: slot 0 holds the saddle, slot 1 the armour, the rest what a
 * chest on its back carries. Each change is reported to the animal ({@link TameableMount#checkColorChange}).
 */
public class MountInventory implements Container {
    private final FilledList stacks;
    private final TameableMount owner;

    public MountInventory(TameableMount owner, int size) {
        this.owner = owner;
        this.stacks = FilledList.repeat(size, ItemStack.EMPTY);
    }

    public ItemStack getStack(int index) {
        return this.getSlot(index);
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
        // An index below 0 or at or past size gives EMPTY instead of throwing, so getSlot(-1) and
        // getSlot(size) are both harmless.
        return index >= 0 && index < this.stacks.size() ? (ItemStack) this.stacks.get(index) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack getSlotAt(int index, int count) {
        ItemStack stack = this.getSlot(index);
        if (stack.isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = stack.split(count);
        // The owner is told only after the split, so it sees the slot as it is once count items
        // have been taken.
        this.clearSlots();
        return taken;
    }

    @Override
    public ItemStack peekSlot(int index) {
        ItemStack stack = this.getSlot(index);
        if (!stack.isEmpty()) {
            // The slot is emptied and the old stack returned without a call to clearSlots, so the
            // owner is not told of this change.
            this.stacks.set(index, ItemStack.EMPTY);
        }
        return stack;
    }

    @Override
    public void setSlot(int index, ItemStack stack) {
        this.stacks.set(index, stack);
        this.clearSlots();
    }

    @Override
    public int getCapacity() {
        return 64;
    }

    @Override
    public void clearSlots() {
        this.owner.checkColorChange(this);
    }

    @Override
    public boolean addEntry(EntityPlayer player) {
        // The limit is a squared distance: 64.0 means the player must be within 8 blocks of the
        // animal.
        return this.owner.isEntityAlive() && this.owner.getDistanceSq(player) < 64.0D;
    }

    @Override
    public void removeEntry(EntityPlayer player) {
    }

    @Override
    public void insertEntry(EntityPlayer player) {
    }

    /** The saddle slot takes only a saddle, the armour slot what the animal can wear. */
    @Override
    public boolean replaceSlot(int index, ItemStack stack) {
        if (index == 0) {
            return stack.getItem() == Items.SADDLE;
        }
        if (index == 1) {
            return this.owner.wearsArmor() && this.owner.isFood(stack);
        }
        // Slots from index 2 up, the chest slots, accept any stack.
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
        // Every slot is set to EMPTY directly, with no clearSlots call, so checkColorChange does
        // not run for this reset.
        for (int i = 0; i < this.stacks.size(); i++) {
            this.stacks.set(i, ItemStack.EMPTY);
        }
    }

    @Override
    public String getName() {
        return this.owner.getName();
    }

    @Override
    public boolean isSpecial() {
        return this.owner.hasCustomName();
    }
}
