package net.sylafen.container2;

import unnamed.EntityPlayer;
import unnamed.ItemGrid;
import unnamed.Slot;

/** A slot of a {@link CraftingContainer2}'s crafting grid. */
class GridInputSlot extends Slot {
    /**
     * Binds grid position index to screen coordinates x, y through the plain slot.
     */
    GridInputSlot(CraftingContainer2 container, ItemGrid grid, int index, int x, int y, EntityPlayer player) {
        super(grid, index, x, y);
    }
}
