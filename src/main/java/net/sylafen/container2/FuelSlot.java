/*
 * A fuel input slot for a storage container that accepts the primary or secondary fuel item, or
 * any item that is an ItemBlockEntity.
 */
package net.sylafen.container2;

import unnamed.ItemBlockEntity;
import unnamed.ItemStack;
import unnamed.Items;
import unnamed.Slot;
import unnamed.ContainerView;

class FuelSlot
extends Slot {
    final StorageContainer container;

    FuelSlot(StorageContainer furnaceContainer, ContainerView iInventory, int slot, int x, int y) {
        super(iInventory, slot, x, y);
        this.container = furnaceContainer;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        // The two named fuels are checked first; any other item falls through to the type test.
        boolean bl = stack.getItem() == Items.primaryFuel || stack.getItem() == Items.secondaryFuel;
        if (bl) {
            return true;
        }
        bl = stack.getItem() instanceof ItemBlockEntity;
        return bl;
    }
}
