package unnamed;

/**
 * The stacks a player carries: the main slots, the first nine of them on the hot bar, then the four
 * armour slots (feet first) at 36 to 39, and the stack held on the cursor while a menu is open.
 */
public class PlayerInventory implements Container {
    public final EntityPlayer player;
    /**
     * Indices 0 to 8 are the hot bar. getSlot and setSlot place the armour after these 36, at 36
     * to 39.
     */
    private final ItemStack[] mainInventory = new ItemStack[36];
    public final FilledList armorInventory = FilledList.repeat(4, ItemStack.EMPTY);
    private ItemStack itemStack = ItemStack.EMPTY;

    public PlayerInventory(EntityPlayer player) {
        this.player = player;
        // Every slot starts as EMPTY, never null; the loops below call isEmpty on each slot
        // without a null check.
        java.util.Arrays.fill(this.mainInventory, ItemStack.EMPTY);
    }

    /**
     * Counts only the 36 main slots; getSlotCount adds the armour.
     */
    public int getSizeInventory() {
        return this.mainInventory.length;
    }

    /** The stack in the selected hotbar slot: the one in the player's main hand. */
    public ItemStack getSelected() {
        return this.player.getMainHandItem();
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
        // Pass 0 tops up matching stacks, pass 1 fills empty slots, so partial stacks are
        // completed before a new slot is taken. Both passes stop once the stack is used up.
        for (int pass = 0; pass < 2 && !stack.isEmpty(); ++pass) {
            for (int i = 0; i < this.mainInventory.length && !stack.isEmpty(); ++i) {
                ItemStack held = this.mainInventory[i];
                // A stack with any tag is never merged, even with an equal tag.
                if (pass == 0 && !held.isEmpty() && held.getItem() == stack.getItem()
                        && held.getMetadata() == stack.getMetadata() && held.getTagCompound() == null && stack.getTagCompound() == null) {
                    // Example: held 60 of a maximum 64 and a stack of 10: 4 move, 6 go on to later
                    // slots.
                    int moved = Math.min(stack.getCount(), held.getMaxStackSize() - held.getCount());
                    if (moved > 0) {
                        held.grow(moved);
                        stack.shrink(moved);
                    }
                } else if (pass == 1 && held.isEmpty()) {
                    // At most one full stack goes into each empty slot; the rest goes on to the
                    // next empty one.
                    this.mainInventory[i] = stack.split(Math.min(stack.getCount(), stack.getMaxStackSize()));
                }
            }
        }
        // True even when only part went in; what did not fit stays in the stack's count.
        return stack.getCount() < before;
    }

    /** Lets each carried stack's item tick; the hot-bar slot in hand counts as selected. */
    public void tick() {
        for (int i = 0; i < this.mainInventory.length; ++i) {
            ItemStack stack = this.mainInventory[i];
            if (!stack.isEmpty()) {
                // The slot counts as selected only when it holds the very main-hand instance; an
                // equal stack in another slot does not.
                stack.getItem().onUpdate(stack, this.player.world, this.player, i, stack == this.player.getMainHandItem());
            }
        }
    }

    /** Whether a main or armour slot holds a stack of the same item and metadata. */
    public boolean hasItemStack(ItemStack stack) {
        for (ItemStack held : this.mainInventory) {
            if (!held.isEmpty() && held.getItem() == stack.getItem() && held.getMetadata() == stack.getMetadata()) {
                return true;
            }
        }
        for (Object armor : this.armorInventory) {
            ItemStack held = (ItemStack) armor;
            if (!held.isEmpty() && held.getItem() == stack.getItem() && held.getMetadata() == stack.getMetadata()) {
                return true;
            }
        }
        return false;
    }

    /** Takes the very stack out of the slot that holds it. */
    public void deleteStack(ItemStack stack) {
        for (int i = 0; i < this.mainInventory.length; ++i) {
            // Compares by identity, not content. Only the first slot holding that instance is
            // cleared, and armour slots are not searched.
            if (this.mainInventory[i] == stack) {
                this.mainInventory[i] = ItemStack.EMPTY;
                return;
            }
        }
    }

    /** How many slots the hot bar has. */
    public static int getHotbarSize() {
        return 9;
    }

    public boolean addItemStackToInventory(ItemStack stack) {
        return this.addItem(stack);
    }

    public boolean add(ItemStack stack) {
        return this.addItem(stack);
    }

    /** The stack held on the cursor. */
    public ItemStack getItemStack() {
        return this.itemStack;
    }

    public void setItemStack(ItemStack stack) {
        this.itemStack = stack;
    }

    public ItemStack getStack(int index) {
        return this.getSlot(index);
    }

    @Override
    public int getSlotCount() {
        return this.mainInventory.length + this.armorInventory.size();
    }

    @Override
    public boolean isEmpty2() {
        // Checks the main and the armour slots, 40 in all.
        for (int i = 0; i < this.getSlotCount(); ++i) {
            if (!this.getSlot(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack getSlot(int index) {
        // Index 36 maps to armour slot 0, the feet.
        return index < this.mainInventory.length ? this.mainInventory[index] : (ItemStack) this.armorInventory.get(index - this.mainInventory.length);
    }

    @Override
    public ItemStack getSlotAt(int index, int count) {
        ItemStack stack = this.getSlot(index);
        // An empty slot or a count of zero or less takes nothing and leaves the slot as it is.
        if (stack.isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = stack.split(count);
        // When the split emptied the slot's stack, the slot gets EMPTY instead of keeping a
        // zero-count instance.
        if (stack.isEmpty()) {
            this.setSlot(index, ItemStack.EMPTY);
        }
        return taken;
    }

    @Override
    public ItemStack peekSlot(int index) {
        // Takes the whole stack out: the slot is left EMPTY and the caller holds what is returned.
        ItemStack stack = this.getSlot(index);
        this.setSlot(index, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setSlot(int index, ItemStack stack) {
        if (index < this.mainInventory.length) {
            this.mainInventory[index] = stack;
        } else {
            this.armorInventory.set(index - this.mainInventory.length, stack);
        }
    }

    @Override
    public int getCapacity() {
        return 64;
    }

    /** Sends the stacks to the player's client, on a server. */
    public void detectAndSendChanges() {
        // Only a server player with a connection is sent the stacks; otherwise nothing is sent.
        if (this.player instanceof Player3 && ((Player3) this.player).connection != null) {
            ((Player3) this.player).sendContainerToPlayer(this);
        }
    }

    @Override
    public void clearSlots() {
    }

    @Override
    public boolean addEntry(EntityPlayer player) {
        // The player may use this inventory while it is alive and within 8 blocks: 64 is the
        // squared distance.
        return !this.player.isDead && player.getDistanceSq(this.player) <= 64.0D;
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
        // The main slots go back to EMPTY, not null.
        java.util.Arrays.fill(this.mainInventory, ItemStack.EMPTY);
        this.armorInventory.clear();
    }

    @Override
    public String getName() {
        return "player_inventory";
    }

    @Override
    public boolean isSpecial() {
        return false;
    }
}
