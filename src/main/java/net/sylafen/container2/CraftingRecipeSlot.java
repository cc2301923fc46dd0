/*
 * A result slot for the crafting grid whose taking rule follows the owning CraftingContainer2:
 * items can be taken only while its locked flag is set and its visible flag is clear.
 */
package net.sylafen.container2;

import unnamed.BoundedSlotCursor;
import unnamed.ItemGrid;
import unnamed.ContainerView;
import unnamed.EntityPlayer;

class CraftingRecipeSlot
extends BoundedSlotCursor {
    final CraftingContainer2 container;

    CraftingRecipeSlot(CraftingContainer2 container2, EntityPlayer player, ItemGrid inventory, ContainerView inventoryResult, int slot, int x, int y) {
        super(player, inventory, inventoryResult, slot, x, y);
        this.container = container2;
    }

    @Override
    public boolean canTakeItems(EntityPlayer player) {
        boolean bl = this.container.locked;
        if (!bl) {
            return false;
        }
        bl = this.container.visible;
        return !bl;
    }
}
