/*
 * An ingredient slot for a furnace container that accepts two specific items or any WeaponItem;
 * removal follows the inherited Slot rules.
 */
package net.sylafen.container2;

import unnamed.ItemStack;
import unnamed.Items;
import unnamed.WeaponItem;
import unnamed.Slot;
import unnamed.ContainerView;

class IngredientSlot
extends Slot {
    final FurnaceContainer container;

    IngredientSlot(FurnaceContainer furnaceContainer, ContainerView iInventory, int slot, int x, int y) {
        super(iInventory, slot, x, y);
        this.container = furnaceContainer;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        boolean bl = stack.getItem() == Items.expectedItem || stack.getItem() == Items.otherItem;
        if (bl) {
            return true;
        }
        // A stack of any other item still passes when its item is a WeaponItem.
        bl = stack.getItem() instanceof WeaponItem;
        return bl;
    }
}
