/*
 * Builds a container controller from four slots of the given inventory plus the player's 27 main
 * and 9 hotbar slots, and moves a stack between these groups when getChildValue is called. Child
 * indices follow the order of the constructor's addChild calls: 0 to 2 are TrackedFilter slots, 3
 * is the LimitedSlot kept in l, 4 to 30 are the main inventory and 31 to 39 the hotbar. canAccept
 * defers to the inventory's addEntry.
 */
package net.sylafen.container2;

import unnamed.AbstractController;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.LimitedSlot;
import unnamed.PlayerInventory;
import unnamed.SelectionListAccess;
import unnamed.Slot;
import unnamed.TrackedFilter;

public class InventoryContainer extends AbstractController {
    /** The brewing stand's slots, and its ingredient slot. */
    private final SelectionListAccess h;
    /**
     * Kept so getChildValue can use isItemValid to test whether a stack belongs in child 3.
     */
    private final Slot l;

    public InventoryContainer(PlayerInventory playerInventory, SelectionListAccess inventory) {
        this.h = inventory;
        String[] strings = ResourceStrings.getStrings();
        this.addChild(new TrackedFilter(inventory, 0, 56, 51));
        this.addChild(new TrackedFilter(inventory, 1, 79, 58));
        this.addChild(new TrackedFilter(inventory, 2, 102, 51));
        this.l = this.addChild(new LimitedSlot(inventory, 3, 79, 17));

        for (int row = 0; row < 3; ++row) {
            if (strings == null) break;
            for (int column = 0; column < 9; ++column) {
                // Main inventory slots use player indices 9 to 35, laid out in 18-pixel cells; row
                // 1, column 2 gives index 20 at x 44, y 102.
                this.addChild(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (int column = 0; column < 9; ++column) {
            // Hotbar slots use player indices 0 to 8 on a single row at y 142.
            this.addChild(new Slot(playerInventory, column, 8 + column * 18, 142));
            if (strings == null) break;
        }

    }

    @Override
    public boolean canAccept(EntityPlayer player) {
        return this.h.addEntry(player);
    }

    @Override
    public ItemStack getChildValue(EntityPlayer player, int index) {
        String[] strings = ResourceStrings.getStrings();
        ItemStack result = ItemStack.EMPTY;
        Slot slot = this.children.get(index);

        if (strings == null) {
            ItemStack stack = slot.getStack();
            result = stack.copy();
            if (index == 0) {
                return ItemStack.EMPTY;
            }
            slot.onSlotChange(stack, result);
            return stack;
        }

        if (slot == null || !slot.hasStack()) {
            return result;
        }

        ItemStack stack = slot.getStack();
        result = stack.copy();

        // Stacks leaving the four machine slots may go to any player slot, children 4 to 39.
        if (index >= 0 && index <= 3) {
            if (!this.mergeStack(stack, 4, 40, true)) {
                return ItemStack.EMPTY;
            }
            slot.onSlotChange(stack, result);
        } else if (this.l.isItemValid(stack)) {
            if (!this.mergeStack(stack, 3, 4, false)) {
                return ItemStack.EMPTY;
            }
        } else if (TrackedFilter.accepts(result) && result.getCount() == 1) {
            if (!this.mergeStack(stack, 0, 3, false)) {
                return ItemStack.EMPTY;
            }
        } else if (index >= 4 && index < 31) {
            if (!this.mergeStack(stack, 31, 40, false)) {
                return ItemStack.EMPTY;
            }
        } else if (index >= 31 && index < 40) {
            if (!this.mergeStack(stack, 4, 31, false)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.mergeStack(stack, 4, 40, false)) {
            return ItemStack.EMPTY;
        }

        // An emptied source slot is set to EMPTY; otherwise it is only marked as changed.
        if (stack.isEmpty()) {
            slot.putStack(ItemStack.EMPTY);
        } else {
            slot.onSlotChanged();
        }

        // Equal counts mean nothing moved, so EMPTY is returned and onTake is not called;
        // otherwise the copy taken before merging is returned.
        if (stack.getCount() == result.getCount()) {
            return ItemStack.EMPTY;
        }

        slot.onTake(player, stack);

        return result;
    }
}
