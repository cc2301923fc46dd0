/*
 * The output slot of a storage container, which cannot be filled by hand and can be emptied only
 * while unlocked. Taking from it removes one item from the container's slot 0 and clears slots 1
 * and 2.
 */
package net.sylafen.container2;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.ContainerView;

class ResultSlot
extends Slot {
    final StorageContainer container;

    ResultSlot(StorageContainer furnaceContainer, ContainerView iInventory, int slot, int x, int y) {
        super(iInventory, slot, x, y);
        this.container = furnaceContainer;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return false;
    }

    @Override
    public boolean canTakeItems(EntityPlayer player) {
        return this.isUnlocked();
    }

    @Override
    public ItemStack takeStack(EntityPlayer player, ItemStack result) {
        // Slot 0's stack is shrunk in place and written back, so a count of 3 becomes 2, while a
        // count of 1 or less is replaced with EMPTY.
        ItemStack itemstack = this.container.slots.getStack(0);
        boolean bl = itemstack.getCount() > 1;
        if (bl) {
            itemstack.shrink(1);
            this.container.slots.setStack(0, itemstack);
            this.container.slots.setStack(1, ItemStack.EMPTY);
            this.container.slots.setStack(2, ItemStack.EMPTY);
        } else {
            itemstack = ItemStack.EMPTY;
            this.container.slots.setStack(0, itemstack);
            this.container.slots.setStack(1, ItemStack.EMPTY);
            this.container.slots.setStack(2, ItemStack.EMPTY);
        }
        // The stack passed in is returned unchanged; only the container's slots 0 to 2 are
        // updated.
        return result;
    }
}
