/*
 * A toggle widget bound to an inventory slot that refuses every take request, whatever the player,
 * while only storing a reference to its controller.
 */
package net.sylafen.container2;

import net.sylafen.client.gui.widget.toggle.ToggleWidget;
import unnamed.AbstractController;
import unnamed.ContainerView;
import unnamed.EntityPlayer;

class DisabledToggle
extends ToggleWidget {
    final AbstractController container;

    DisabledToggle(AbstractController container2, ContainerView inventoryPlayer, int slot, int x, int y, boolean flag) {
        super(inventoryPlayer, slot, x, y, flag);
        this.container = container2;
    }

    @Override
    public boolean canTakeItems(EntityPlayer player) {
        return false;
    }
}
