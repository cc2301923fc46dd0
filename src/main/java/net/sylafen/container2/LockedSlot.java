/*
 * A slot that never lets a player take its contents; placing keeps the inherited Slot rule, and
 * the controller reference is only stored.
 */
package net.sylafen.container2;

import unnamed.EntityPlayer;
import unnamed.Slot;
import unnamed.AbstractController;
import unnamed.ContainerView;

class LockedSlot
extends Slot {
    final AbstractController container;

    LockedSlot(AbstractController container2, ContainerView iInventory, int slot, int x, int y) {
        super(iInventory, slot, x, y);
        this.container = container2;
    }

    @Override
    public boolean canTakeItems(EntityPlayer player) {
        return false;
    }
}
