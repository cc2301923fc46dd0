/*
 * A furnace output slot that rejects all placement and allows taking only while isUnlocked returns
 * true.
 */
package net.sylafen.container2;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.WeaponItem;
import unnamed.Slot;
import unnamed.ContainerView;

class OutputSlot
extends Slot {
    final FurnaceContainer container;

    OutputSlot(FurnaceContainer furnaceContainer, ContainerView iInventory, int slot, int x, int y) {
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
    public ItemStack takeStack(EntityPlayer player, ItemStack itemstack) {
        // Stacks that are not weapons are returned untouched; for a WeaponItem, slot 0 of the
        // furnace's result inventory is cleared first, and the same stack is returned in both
        // cases.
        if (!(itemstack.getItem() instanceof WeaponItem)) {
            return itemstack;
        }
        this.container.resultInventory.setStack(0, ItemStack.EMPTY);
        return itemstack;
    }
}
