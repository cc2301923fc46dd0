package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;

/**
 * A menu: the slots of one or more inventories shown together, the moves of stacks between them,
 * and the listeners that hear of each change. The files call several jobs under more than one name;
 * the second names answer through the first.
 */
public abstract class AbstractController {
    /** The slots in menu order. */
    public List<Slot> children = Lists.newArrayList();
    /**
     * This is the same list object as children, not a copy, so adding through either name shows in
     * both. Assigning a new list to one of them ends that.
     */
    public List<Slot> slots = this.children;
    /** The stacks as the listeners last heard of them, one a slot. */
    public FilledList lastStacks = FilledList.newEmpty();
    public List<ContainerListener> listeners = Lists.newArrayList();
    public int windowId;

    /** Adds the slot at the end of the menu and answers it. */
    protected Slot addChild(Slot slot) {
        // The slot's number is its index in children, taken before the add. lastStacks grows in
        // the same step so that index i means the same slot in both lists.
        slot.slotNumber = this.children.size();
        this.children.add(slot);
        // Starting from EMPTY means a slot that already holds a stack is reported at the next
        // refresh.
        this.lastStacks.add(ItemStack.EMPTY);
        return slot;
    }

    protected Slot addSlot(Slot slot) {
        return this.addChild(slot);
    }

    public Slot getChild(int index) {
        return this.children.get(index);
    }

    /** The stacks of all slots, in menu order. */
    public FilledList getStacks() {
        FilledList stacks = FilledList.newEmpty();
        for (Slot slot : this.children) {
            stacks.add(slot.getStack());
        }
        return stacks;
    }

    public void addListener(ContainerListener listener) {
        // Registering the same listener twice throws rather than sending it every change twice.
        if (this.listeners.contains(listener)) {
            throw new IllegalArgumentException("the listener is registered already");
        }
        this.listeners.add(listener);
        // The new listener hears every stack first. The refresh then sends all listeners any slot
        // changed since they last heard.
        listener.updateInventory(this, this.getStacks());
        this.refresh();
    }

    /** Tells the listeners of every slot whose stack changed since they last heard. */
    public void refresh() {
        for (int i = 0; i < this.children.size(); ++i) {
            ItemStack stack = this.children.get(i).getStack();
            ItemStack last = (ItemStack) this.lastStacks.get(i);
            if (!sameStack(last, stack)) {
                // The stored value is a copy, so later changes to the slot's own stack still count
                // as differences. Empty stacks are stored as the EMPTY constant.
                last = stack.isEmpty() ? ItemStack.EMPTY : stack.copy();
                this.lastStacks.set(i, last);
                for (ContainerListener listener : this.listeners) {
                    listener.updateCustomInventory(this, i, last);
                }
            }
        }
    }

    /** A progress value came from the other side. */
    public void onResize(int id, int value) {
    }

    /** An inventory of this menu changed. */
    public void refreshAll(SelectionListAccess inventory) {
        this.refresh();
    }

    /** Whether the player may still use this menu. */
    public abstract boolean canAccept(EntityPlayer player);

    /** Moves the stack of the slot to the other part of the menu; answers what moved, or EMPTY. */
    public ItemStack getChildValue(EntityPlayer player, int index) {
        Slot slot = this.children.get(index);
        return slot != null ? slot.getStack() : ItemStack.EMPTY;
    }

    /** Whether a collecting click may take the stack out of the slot. */
    public boolean accepts(ItemStack stack, Slot slot) {
        return true;
    }

    /** The player closed the menu: what the cursor held goes back to the world. */
    public void releaseTarget(EntityPlayer player) {
        PlayerInventory inventory = player.inventory;
        if (!inventory.getItemStack().isEmpty()) {
            player.dropItem(inventory.getItemStack(), false);
            inventory.setItemStack(ItemStack.EMPTY);
        }
    }

    public void onClosed(EntityPlayer player) {
        this.releaseTarget(player);
    }

    /** Gives the player back what lies in the inventory, or drops it where the player can't take it. */
    protected void attachChildren(EntityPlayer player, World world, SelectionListAccess inventory) {
        for (int i = 0; i < inventory.getSlotCount(); ++i) {
            ItemStack stack = inventory.peekSlot(i);
            // Whatever addItem could not take stays in the stack and is dropped, as is the whole
            // stack when addItem fails.
            if (!player.inventory.addItem(stack) || !stack.isEmpty()) {
                player.dropItem(stack, false);
            }
        }
    }

    /**
     * Puts the stack into the slots from start to end (backwards when reverse), first onto stacks of
     * the same item, then into empty slots that take it. Answers whether any of it moved.
     */
    protected boolean mergeStack(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        // Only stackable items are merged onto held stacks; items with a max of 1 go straight to
        // an empty slot.
        if (stack.getMaxStackSize() > 1) {
            // end is exclusive: forward runs start..end-1, reverse runs end-1 down to start. The
            // walk stops as soon as the stack is empty.
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = this.children.get(i);
                ItemStack held = slot.getStack();
                if (!held.isEmpty() && sameItem(held, stack)) {
                    int max = Math.min(slot.getLimit(), stack.getMaxStackSize());
                    // The room is the lower of the slot's limit and the item's max. With limit 64,
                    // max 16, 10 held and 12 offered, max is 16 and room is min(12, 6) = 6.
                    int room = Math.min(stack.getCount(), max - held.getCount());
                    if (room > 0) {
                        held.grow(room);
                        stack.shrink(room);
                        slot.onSlotChanged();
                        moved = true;
                    }
                }
            }
        }
        // At most one empty slot is filled, because of the break. Whatever is over that slot's max
        // stays in the stack for the caller.
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = this.children.get(i);
            if (!slot.hasStack() && slot.isItemValid(stack)) {
                int max = Math.min(slot.getLimit(), stack.getMaxStackSize());
                slot.putStack(stack.split(Math.min(stack.getCount(), max)));
                moved = true;
                break;
            }
        }
        return moved;
    }

    protected boolean rebalance(ItemStack stack, int start, int end, boolean reverse) {
        return this.mergeStack(stack, start, end, reverse);
    }

    protected boolean probe(ItemStack stack, int start, int end, boolean reverse) {
        return this.mergeStack(stack, start, end, reverse);
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        return this.mergeStack(stack, start, end, reverse);
    }

    /** The crafting grid changed: on the server, the result slot gets what the grid now makes and the recipe that makes it. */
    protected void syncSlot(World world, EntityPlayer player, ItemGrid grid, InventoryBasic result) {
        if (!world.isRemote) {
            PlacementRule recipe = ItemUtil.findRecipe(grid, world);
            result.setRule(recipe);
            result.setSlot(0, recipe == null ? ItemStack.EMPTY : recipe.getTargetAt(grid));
        }
    }

    /** The click's number in this menu: each click the player's controller sends counts one up. */
    private short transactionId;

    public short nextTransactionId(PlayerInventory inventory) {
        // The first id is 1. As a short it wraps from 32767 to -32768.
        return ++this.transactionId;
    }

    /**
     * A click on the slot: with shift, its stack moves to the menu's other part; else the left button takes
     * the whole stack up, puts all that the mouse carries down or swaps the two, the right button takes
     * half or puts one. Answers the stack the slot held before the click.
     */
    public ItemStack slotClick(int slotId, int mouseButton, ClickType type, EntityPlayer player) {
        // A negative or too-large slot number changes nothing and answers EMPTY.
        if (slotId < 0 || slotId >= this.children.size()) {
            return ItemStack.EMPTY;
        }
        final Slot slot = this.children.get(slotId);
        // The copy keeps the answer from showing the changes made below.
        final ItemStack before = slot.getStack().copy();
        if (type == ClickType.QUICK_MOVE) {
            if (slot.hasStack() && slot.canTakeItems(player)) {
                // Its answer is not used; the override does the move itself.
                this.getChildValue(player, slotId);
            }
        } else {
            final ItemStack carried = player.inventory.getItemStack();
            final ItemStack stack = slot.getStack();
            if (carried.isEmpty()) {
                if (!stack.isEmpty() && slot.canTakeItems(player)) {
                    // The right button takes half rounded up: 7 takes 4 and leaves 3.
                    final int count = mouseButton == 0 ? stack.getCount() : (stack.getCount() + 1) / 2;
                    final ItemStack taken = slot.takeItems(count);
                    player.inventory.setItemStack(taken);
                    slot.takeStack(player, taken);
                }
            } else if (slot.isItemValid(carried)) {
                final int limit = Math.min(slot.getLimit(), carried.getMaxStackSize());
                if (stack.isEmpty()) {
                    slot.putStack(carried.split(Math.min(mouseButton == 0 ? carried.getCount() : 1, limit)));
                } else if (sameItem(stack, carried)) {
                    // This is zero or less when the slot is already full, and then nothing moves.
                    final int moved = Math.min(mouseButton == 0 ? carried.getCount() : 1, limit - stack.getCount());
                    if (moved > 0) {
                        stack.grow(moved);
                        carried.shrink(moved);
                        slot.onSlotChanged();
                    }
                } else if (carried.getCount() <= limit && slot.canTakeItems(player)) {
                    slot.putStack(carried);
                    player.inventory.setItemStack(stack);
                }
                // An emptied carried stack is replaced by the EMPTY constant.
                if (player.inventory.getItemStack().isEmpty()) {
                    player.inventory.setItemStack(ItemStack.EMPTY);
                }
            }
        }
        // Listeners hear the click's changes before it returns.
        this.refresh();
        return before;
    }

    /** Same item, metadata and tag. */
    static boolean sameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.getMetadata() == b.getMetadata() && Objects.equals(a.getTagCompound(), b.getTagCompound());
    }

    static boolean sameStack(ItemStack a, ItemStack b) {
        // Two empty stacks match whatever their items; unlike sameItem, the count must match too.
        return a.isEmpty() ? b.isEmpty() : !b.isEmpty() && a.getCount() == b.getCount() && sameItem(a, b);
    }
}
