package net.sylafen.container2;

import unnamed.ContainerView;
import unnamed.EntityPlayer;
import unnamed.Slot;

/** A slot of the block inventory a {@link CraftingContainer2} shows. */
class InventorySlot extends Slot {
    /**
     * Binds position index of the block inventory to screen coordinates x, y through the plain
     * slot.
     */
    InventorySlot(CraftingContainer2 container, ContainerView inventory, int index, int x, int y, EntityPlayer player) {
        super(inventory, index, x, y);
    }
}
