/*
 * Builds a container menu whose machine slots are laid out by the container's slot count: an
 * input, a fuel slot, a GrowingSource slot and up to seven more inputs. The player's 27 main slots
 * and 9 hotbar slots follow them. Container slots are added in index order, so menu indices 0 to
 * slotCount-1 match the container's indices and the player slots come after. getChildValue builds
 * its ranges on that order, moving a clicked stack between machine and player and returning a copy
 * of the original stack, or EMPTY when nothing moved.
 */
package net.sylafen.container2;

import unnamed.EntityPlayer;
import unnamed.ContainerView;
import unnamed.FuelRegistry;
import unnamed.FuelSlot;
import unnamed.GrowingSource;
import unnamed.HopperMenu;
import unnamed.ItemStack;
import unnamed.PlayerInventory;
import unnamed.Slot;
import unnamed.ChanceRegistry;
import unnamed.Attachable;

public class PlayerInventoryMenu extends HopperMenu {

    public PlayerInventoryMenu(PlayerInventory playerInventory, ContainerView selectionListAccess) {
        // Stored so that getChildValue can read the slot count again when it computes its index
        // ranges.
        this.inventory = selectionListAccess;

        final int slotCount = selectionListAccess.getSlotCount();

        // First input slot; its position depends on how many slots the container has
        if (slotCount == 4) {
            this.addSlot(new Slot(selectionListAccess, 0, 47, 17));
        } else if (slotCount == 5) {
            this.addSlot(new Slot(selectionListAccess, 0, 38, 17));
        } else if (slotCount == 6 || slotCount == 8 || slotCount == 10) {
            this.addSlot(new Slot(selectionListAccess, 0, 29, 17));
        }

        // With 8 or more slots the fuel slot moves to the left edge, leaving room for a second row
        // of inputs at y=53.
        if (slotCount >= 8) {
            this.addSlot(new FuelSlot(selectionListAccess, 1, 8, 35));
        } else {
            this.addSlot(new FuelSlot(selectionListAccess, 1, 56, 53));
        }

        this.addSlot(new GrowingSource(playerInventory.player, selectionListAccess, 2, 116, 35));

        // Additional input slots start at index 3
        int slotsAdded = 3;
        if (slotCount == 4) {
            this.addSlot(new Slot(selectionListAccess, slotsAdded++, 65, 17));
        } else if (slotCount == 5) {
            this.addSlot(new Slot(selectionListAccess, slotsAdded++, 56, 17));
            this.addSlot(new Slot(selectionListAccess, slotsAdded++, 74, 17));
        } else if (slotCount == 6 || slotCount == 8 || slotCount == 10) {
            this.addSlot(new Slot(selectionListAccess, slotsAdded++, 47, 17));
            this.addSlot(new Slot(selectionListAccess, slotsAdded++, 65, 17));
            // For 8 slots the top row gets extras 3-4 and the bottom row 5-7; for 10 slots the top
            // row gets 3-5 and the bottom row 6-9.
            if (slotCount != 8) {
                this.addSlot(new Slot(selectionListAccess, slotsAdded++, 83, 17));
            }
        }

        if (slotCount == 8 || slotCount == 10) {
            this.addSlot(new Slot(selectionListAccess, slotsAdded++, 29, 53));
            this.addSlot(new Slot(selectionListAccess, slotsAdded++, 47, 53));
            this.addSlot(new Slot(selectionListAccess, slotsAdded++, 65, 53));
            if (slotCount == 10) {
                this.addSlot(new Slot(selectionListAccess, slotsAdded++, 83, 53));
            }
        }

        // Player main inventory
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Player inventory indices 9-35 form the main grid; for example row 1, column 2 is
                // index 20, drawn at x=44, y=102.
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        // Player hotbar
        for (int column = 0; column < 9; column++) {
            // The hotbar uses player indices 0-8 and is added last, so it takes the final nine
            // menu positions.
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public ItemStack getChildValue(EntityPlayer playerEntity, int index) {
        ItemStack itemStack = ItemStack.EMPTY;
        Slot srcSlot = slots.get(index);
        if (srcSlot == null) {
            return itemStack;
        }
        if (!srcSlot.hasItem()) {
            return itemStack;
        }

        // Number of input slots beyond the first three container slots
        int animatorSlots = this.inventory.getSlotCount() - 3;

        // With slotCount 5, animatorSlots is 2, so menu slots 5-31 are the main grid and 32-40 the
        // hotbar, which gives the bounds used below.
        ItemStack srcStackItem = srcSlot.getItem();
        // The copy keeps the original count so the code can tell afterwards whether anything
        // moved, and it is what gets returned.
        itemStack = srcStackItem.copy();

        if (index == 2) {
            // Slot 2 empties into the whole player range, and onQuickCraft then receives the
            // remaining stack together with the original copy.
            if (!this.moveItemStackTo(srcStackItem, 3 + animatorSlots, 39 + animatorSlots, true)) {
                return ItemStack.EMPTY;
            }
            srcSlot.onQuickCraft(srcStackItem, itemStack);
        } else if (index > 2 + animatorSlots) {
            // A player stack with a ChanceRegistry output, or an Attachable item, tries the first
            // input slot and then the extra inputs 3 to 2+animatorSlots.
            if (!ChanceRegistry.getInstance().findOutput(srcStackItem).isEmpty()
                    || srcStackItem.getItem() instanceof Attachable) {
                if (!this.moveItemStackTo(srcStackItem, 0, 1, false)
                        && !this.moveItemStackTo(srcStackItem, 3, 3 + animatorSlots, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (FuelRegistry.isFuel(srcStackItem)) {
                if (!this.moveItemStackTo(srcStackItem, 1, 2, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (index < 30 + animatorSlots) {
                if (!this.moveItemStackTo(srcStackItem, 30 + animatorSlots, 39 + animatorSlots, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (index < 39 + animatorSlots
                    && !this.moveItemStackTo(srcStackItem, 3 + animatorSlots, 30 + animatorSlots, false)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.moveItemStackTo(srcStackItem, 3 + animatorSlots, 39 + animatorSlots, false)) {
            return ItemStack.EMPTY;
        }

        if (srcStackItem.isEmpty()) {
            srcSlot.set(ItemStack.EMPTY);
        } else {
            srcSlot.setChanged();
        }

        // When the count is unchanged, onTake is not called and EMPTY is returned.
        if (srcStackItem.getCount() == itemStack.getCount()) {
            return ItemStack.EMPTY;
        }

        srcSlot.onTake(playerEntity, srcStackItem);
        return itemStack;
    }
}
