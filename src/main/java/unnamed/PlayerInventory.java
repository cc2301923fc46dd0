package unnamed;

/** The stacks a player carries: the main slots, the first nine of them on the hot bar. */
public class PlayerInventory {
    public final EntityPlayer player;
    private final ItemStack[] mainInventory = new ItemStack[36];

    public PlayerInventory(EntityPlayer player) {
        this.player = player;
        java.util.Arrays.fill(this.mainInventory, ItemStack.EMPTY);
    }

    public int getSizeInventory() {
        return this.mainInventory.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return this.mainInventory[slot];
    }

    /**
     * Puts as much of the stack as fits into the slots, first onto stacks of the same item and meta,
     * then into empty slots; the stack shrinks by what went in. Answers whether any of it went in.
     */
    public boolean addItem(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        int before = stack.getCount();
        for (int pass = 0; pass < 2 && !stack.isEmpty(); ++pass) {
            for (int i = 0; i < this.mainInventory.length && !stack.isEmpty(); ++i) {
                ItemStack held = this.mainInventory[i];
                if (pass == 0 && !held.isEmpty() && held.getItem() == stack.getItem()
                        && held.getMetadata() == stack.getMetadata() && held.getTagCompound() == null && stack.getTagCompound() == null) {
                    int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                    if (moved > 0) {
                        held.grow(moved);
                        stack.shrink(moved);
                    }
                } else if (pass == 1 && held.isEmpty()) {
                    this.mainInventory[i] = stack.split(Math.min(stack.getCount(), stack.getMaxStackSize()));
                }
            }
        }
        return stack.getCount() < before;
    }

    /** Takes the very stack out of the slot that holds it. */
    public void deleteStack(ItemStack stack) {
        for (int i = 0; i < this.mainInventory.length; ++i) {
            if (this.mainInventory[i] == stack) {
                this.mainInventory[i] = ItemStack.EMPTY;
                return;
            }
        }
    }
}
