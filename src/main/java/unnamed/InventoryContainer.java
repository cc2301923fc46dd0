/*
 * Lays out the slots of a 3x3 container plus the player's inventory, and moves a clicked stack
 * between those two groups. With the flag on, children are added in this order: indexes 0 to 8 are
 * the grid, 9 to 35 are the player's main rows, and 36 to 44 are the hotbar. getChildValue's index
 * ranges rely on this order, so adding slots elsewhere shifts them. With the flag off, only one
 * hotbar slot is added.
 */
package unnamed;

public class InventoryContainer extends AbstractController {
    private final SelectionListAccess filter;

    public InventoryContainer(SelectionListAccess playerInventory, SelectionListAccess inventory) {
        boolean active = Flags.isActive();
        this.filter = inventory;
        if (active) {
            // Grid slot numbers run row by row (row 1, column 2 is 5), and their third and fourth
            // arguments step by 18 per column and per row.
            for (int row = 0; row < 3; ++row) {
                for (int column = 0; column < 3; ++column) {
                    this.addChild(new Slot(inventory, column + row * 3, 62 + column * 18, 17 + row * 18));
                }
            }

            for (int row = 0; row < 3; ++row) {
                for (int column = 0; column < 9; ++column) {
                    // The player's main rows start at inventory index 9 because indexes 0 to 8 are
                    // taken by the hotbar row added below.
                    this.addChild(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
                }
            }
        }

        for (int column = 0; column < 9; ++column) {
            this.addChild(new Slot(playerInventory, column, 8 + column * 18, 142));
            // without the flag only the first hotbar slot is added
            if (!active) {
                break;
            }
        }
    }

    @Override
    public boolean canAccept(EntityPlayer player) {
        // The field named filter holds the container inventory, so acceptance is whatever its
        // addEntry returns for the player.
        return this.filter.addEntry(player);
    }

    @Override
    public ItemStack getChildValue(EntityPlayer player, int index) {
        ItemStack result = ItemStack.EMPTY;
        boolean active = Flags.isActive();
        Slot slot = this.children.get(index);
        if (!active) {
            // without the flag the slot is cleared once
            slot.getStack().copy();
            slot.putStack(ItemStack.EMPTY);
            return result;
        }
        if (slot != null && slot.hasStack()) {
            ItemStack stack = slot.getStack();
            result = stack.copy();
            // A grid slot (index below 9) is offered to the player's slots 9 to 44 with a true
            // last argument; any other slot is offered to the grid 0 to 8. A false return gives
            // EMPTY.
            if (index >= 9 ? !this.rebalance(stack, 0, 9, false) : !this.rebalance(stack, 9, 45, true)) {
                return ItemStack.EMPTY;
            }
            if (stack.isEmpty()) {
                slot.putStack(ItemStack.EMPTY);
            } else {
                slot.markDirty();
            }
            // An unchanged count means nothing moved, so EMPTY is returned and onTake is not
            // called. Moving all of a 10-item stack empties the slot and returns the copy of 10.
            if (stack.getCount() == result.getCount()) {
                return ItemStack.EMPTY;
            }
            slot.onTake(player, stack);
        }
        return result;
    }
}
