/*
 * Builds a screen that joins a 3x3 crafting grid and its result slot with a 27-slot block
 * inventory and the player's 36 inventory slots. The constructor adds children in a fixed order,
 * so child indices run: the result slot, then 9 grid slots, 27 block slots, 27 player main slots
 * and 9 hotbar slots. refreshAll passes the grid and the result inventory to syncSlot, and closing
 * passes the grid to attachChildren on the non-remote side only.
 */
package net.sylafen.container2;

import unnamed.ItemGrid;
import unnamed.ContainerView;
import unnamed.PlayerInventory;
import unnamed.SelectionListAccess;
import unnamed.EntityPlayer;
import unnamed.InventoryBasic;
import unnamed.ItemStack;
import unnamed.Slot;
import unnamed.World;

public class CraftingContainer2 extends BlockInventoryContainer {
    public ItemGrid craftingGrid;
    public InventoryBasic resultInventory;

    public CraftingContainer2(PlayerInventory playerInventory, ContainerView inventory, World world, EntityPlayer player) {
        super(playerInventory, inventory, world, player);

        this.craftingGrid = new ItemGrid(this, 3, 3);
        this.resultInventory = new InventoryBasic();
        this.addChild(new CraftingRecipeSlot(this, playerInventory.player, this.craftingGrid, this.resultInventory, 0, 299, 30));

        int row;
        int column;

        for (row = 0; row < 3; ++row) {
            for (column = 0; column < 3; ++column) {
                // Grid slots are numbered row by row: column 2 of row 1 gives index 5, drawn at x
                // 241, y 30.
                this.addChild(new GridInputSlot(this, this.craftingGrid, column + row * 3, 205 + column * 18, 12 + row * 18, player));
            }
        }

        for (row = 0; row < 3; ++row) {
            for (column = 0; column < 9; ++column) {
                this.addChild(new InventorySlot(this, this.inventory, column + row * 9, 7 + column * 18, 12 + row * 18, player));
            }
        }

        for (row = 0; row < 3; ++row) {
            for (column = 0; column < 9; ++column) {
                // Main inventory indices start at 9 because indices 0 to 8 are the hotbar added
                // below; row 2, column 8 gives index 35.
                this.addChild(new Slot(playerInventory, column + row * 9 + 9, 97 + column * 18, 84 + row * 18));
            }
        }

        for (row = 0; row < 9; ++row) {
            // The hotbar row sits at y 142, below the main rows, which end at y 120.
            this.addChild(new Slot(playerInventory, row, 97 + row * 18, 142));
        }

    }

    @Override
    public ItemStack getChildValue(EntityPlayer player, int slot) {
        // Returns EMPTY for every index, whatever the player or slot passed.
        return ItemStack.EMPTY;
    }

    @Override
    public void refreshAll(SelectionListAccess inventory) {
        this.syncSlot(this.world, this.player, this.craftingGrid, this.resultInventory);
    }

    @Override
    public void onClosed(EntityPlayer player) {
        super.onClosed(player);

        // The grid is passed to attachChildren only when the world is not remote.
        if (!this.world.isRemote) {
            this.attachChildren(player, this.world, this.craftingGrid);
        }
    }

    @Override
    public boolean accepts(ItemStack stack, Slot slot) {
        // Any slot backed by the result inventory is refused before the parent check runs.
        return slot.inventory != this.resultInventory && super.accepts(stack, slot);
    }
}
