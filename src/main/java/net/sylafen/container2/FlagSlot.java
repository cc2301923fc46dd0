/*
 * A slot whose placing and taking both depend on the owning FlagContainer's readOnly and visible
 * flags, which are read again on each call.
 */
package net.sylafen.container2;

import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.ContainerView;

class FlagSlot
extends Slot {
    final FlagContainer container;

    FlagSlot(FlagContainer flagContainer, ContainerView iInventory, int slot, int x, int y) {
        super(iInventory, slot, x, y);
        this.container = flagContainer;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        // Placing is allowed only when readOnly and visible are both false; either flag being set
        // blocks it, and canTakeItems applies the same test.
        boolean bl = this.container.readOnly;
        if (bl) {
            return false;
        }
        bl = this.container.visible;
        return !bl;
    }

    @Override
    public boolean canTakeItems(EntityPlayer player) {
        boolean bl = this.container.readOnly;
        if (bl) {
            return false;
        }
        bl = this.container.visible;
        return !bl;
    }
}
