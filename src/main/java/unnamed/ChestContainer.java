/*
 * Builds a chest-style container: one slot grid for the chest, then three rows of the player's
 * main inventory, then the hotbar. Shift-clicks move stacks between the chest region and the
 * player region. The constructor opens the chest inventory for the player, and onClosed closes it
 * again, so the two calls are paired. Slot order matters: indices below rowCount*9 are chest slots
 * and the rest are player slots, and getChildValue relies on that split to pick the target range.
 */
package unnamed;

public class ChestContainer extends AbstractController {

    public int rowCount;
    public SelectionListAccess inventory;

    public ChestContainer() {
    }

    public ChestContainer(SelectionListAccess playerInventory, SelectionListAccess chestInventory, EntityPlayer player) {
        boolean flag = Flags.isActive();
        this.inventory = chestInventory;
        // Integer division, so a 27-slot chest gives 3 rows, and any slots past the last full row
        // of nine get no Slot.
        this.rowCount = chestInventory.getSizeInventory() / 9;
        chestInventory.openInventory(player);
        // Player slots shift 18 pixels per chest row beyond four; with 3 rows this is -18 (moved
        // up), with 6 rows it is 36.
        int i = (this.rowCount - 4) * 18;
        int i2 = 0;
        while (true) {
            if (i2 >= this.rowCount || !flag) {
                break;
            }
            for (int i3 = 0; i3 < 9; i3++) {
                try {
                    // Chest indices run row-major, so row 1, column 2 maps to index 11, drawn at x
                    // 44, y 36.
                    addSlot(new Slot(chestInventory, i3 + (i2 * 9), 8 + (i3 * 18), 18 + (i2 * 18)));
                    if (!flag) {
                        break;
                    }
                } catch (ErrorWrapper error) {
                    throw rethrow(error);
                }
            }
            i2++;
        }
        for (int i4 = 0; i4 < 3; i4++) {
            if (!flag) {
                break;
            }
            for (int i5 = 0; i5 < 9; i5++) {
                try {
                    // Main-inventory indices start at 9 because 0–8 are the hotbar, which is added
                    // last.
                    addSlot(new Slot(playerInventory, i5 + (i4 * 9) + 9, 8 + (i5 * 18), 103 + (i4 * 18) + i));
                    if (!flag) {
                        break;
                    }
                } catch (ErrorWrapper error2) {
                    throw rethrow(error2);
                }
            }
        }
        for (int i6 = 0; i6 < 9; i6++) {
            // The hotbar sits 58 pixels below the first main-inventory row (161 against 103), plus
            // the same row offset.
            addSlot(new Slot(playerInventory, i6, 8 + (i6 * 18), 161 + i));
            if (!flag) {
                break;
            }
        }
    }

    @Override
    public boolean canAccept(EntityPlayer player) {
        return this.inventory.isUsableByPlayer(player);
    }

    /**
     * Copies the clicked stack, then merges the live stack into the other region: chest slots go
     * to rowCount*9 up to the end, and player slots go to 0 up to rowCount*9. Returns EMPTY if the
     * merge fails, otherwise the copy taken before the move.
     */
    @Override // unnamed.AbstractController
    public ItemStack getChildValue(EntityPlayer player, int index) {
        ItemStack result = ItemStack.EMPTY;
        boolean flag = Flags.isActive();
        Slot slot = children.get(index);
        try {
            if (!flag) {
                ItemStack stack = slot.getStack();
                result = stack.copy();
                // this branch returns once the slot is cleared
                slot.putStack(ItemStack.EMPTY);
                return result;
            }
            if (slot == null || !slot.hasStack()) {
                return result;
            }
            ItemStack stack = slot.getStack();
            result = stack.copy();
            if (index < this.rowCount * 9) {
                if (!mergeStack(stack, this.rowCount * 9, children.size(), true)) {
                    return ItemStack.EMPTY;
                }
            } else if (!mergeStack(stack, 0, this.rowCount * 9, false)) {
                return ItemStack.EMPTY;
            }
            // A drained stack empties the slot; a partly moved one leaves the reduced stack in
            // place and notifies the slot.
            if (stack.isEmpty()) {
                slot.putStack(ItemStack.EMPTY);
            } else {
                slot.onSlotChanged();
            }
        } catch (ErrorWrapper error) {
            throw rethrow(error);
        }
        return result;
    }

    @Override
    public void onClosed(EntityPlayer player) {
        // Closing the chest inventory here matches the openInventory call made in the constructor.
        super.onClosed(player);
        this.inventory.closeInventory(player);
    }

    public SelectionListAccess getInventory() {
        return this.inventory;
    }

    /**
     * Returns the error unchanged so callers can write throw rethrow(e).
     */
    private static ErrorWrapper rethrow(ErrorWrapper error) {
        return error;
    }
}
