/*
 * Runs a 3x3 crafting container bound to a block position. Slot 0 is the result slot backed by
 * craftingGrid, slots 1–9 are the grid, 10–36 are the player's main inventory and 37–45 are the
 * hotbar. refreshAll hands the world, player, grid and result inventory to syncSlot. onClosed
 * passes the grid to attachChildren. canAccept keeps the container usable only while the block is
 * not air and the player is within 8 blocks of its center. The ranges used by getChildValue's
 * mergeStack calls depend on this exact slot order.
 */
package unnamed;

public class ContainerScreenHandler extends AbstractController {
    /**
     * tileEntity holds the World and worldRef the player; both are passed to syncSlot and used in
     * getChildValue.
     */
    private final World tileEntity;
    private final EntityPlayer worldRef;
    private final BlockPos2 position;
    /**
     * playerInventory is the 3x3 grid behind slots 1–9, while craftingGrid backs only the result
     * slot.
     */
    public ItemGrid playerInventory = new ItemGrid(this, 3, 3);
    public InventoryBasic craftingGrid = new InventoryBasic();

    public ContainerScreenHandler(PlayerInventory inventory, World world, BlockPos2 pos) {
        this.tileEntity = world;
        boolean flag = Flags.isDisabled();
        this.position = pos;
        this.worldRef = inventory.player;
        // Added first so it becomes index 0, the result slot that getChildValue and accepts treat
        // specially.
        addSlot(new BoundedSlotCursor(inventory.player, this.playerInventory, this.craftingGrid, 0, 124, 35));
        int i = 0;
        while (true) {
            if (i >= 3 || flag) {
                break;
            }
            for (int i2 = 0; i2 < 3; i2++) {
                try {
                    // Grid index is column + row*3; for example, row 2, column 1 is index 7 at x
                    // 48, y 53.
                    addSlot(new Slot(this.playerInventory, i2 + (i * 3), 30 + (i2 * 18), 17 + (i * 18)));
                    if (flag) {
                        break;
                    }
                } catch (ErrorWrapper error) {
                    throw rethrow(error);
                }
            }
            i++;
        }
        int i3 = 0;
        while (true) {
            if (i3 >= 3 || flag) {
                break;
            }
            for (int i4 = 0; i4 < 9; i4++) {
                try {
                    // Main-inventory indices 9–35 become container slots 10–36.
                    addSlot(new Slot(inventory, i4 + (i3 * 9) + 9, 8 + (i4 * 18), 84 + (i3 * 18)));
                    if (flag) {
                        break;
                    }
                } catch (ErrorWrapper error2) {
                    throw rethrow(error2);
                }
            }
            i3++;
        }
        for (int i5 = 0; i5 < 9; i5++) {
            // Hotbar indices 0–8 become container slots 37–45 on the row at y 142.
            addSlot(new Slot(inventory, i5, 8 + (i5 * 18), 142));
            if (flag) {
                break;
            }
        }
    }

    @Override // unnamed.AbstractController
    public void refreshAll(SelectionListAccess inventory) {
        syncSlot(this.tileEntity, this.worldRef, this.playerInventory, this.craftingGrid);
    }

    @Override
    public void onClosed(EntityPlayer player) {
        boolean flag = Flags.isEnabled();
        super.onClosed(player);
        // On a remote world the method returns here when the flag is false, so the grid is not
        // passed to attachChildren.
        if (!flag && this.tileEntity.isRemote) {
            return;
        }
        attachChildren(player, this.tileEntity, this.playerInventory);
    }

    @Override
    public boolean canAccept(EntityPlayer player) {
        boolean flag = Flags.isActive();
        try {
            if (this.tileEntity.getBlockState(this.position).getBlock() == Blocks.AIR) {
                return false;
            }
        } catch (ErrorWrapper error) {
            throw rethrow(error);
        }
        // Distance is measured to the block's center; 64 is 8 squared, so the limit is 8 blocks.
        double distance = player.getDistanceSq(this.position.getX() + 0.5d, this.position.getY() + 0.5d, this.position.getZ() + 0.5d);
        if (flag) {
            return distance <= 64.0d;
        }
        return distance <= 64.0d;
    }

    /**
     * Routes a shift-clicked stack by source slot and returns a copy of what was there, or EMPTY
     * when nothing moved.
     */
    @Override // unnamed.AbstractController
    public ItemStack getChildValue(EntityPlayer player, int index) {
        boolean flag = Flags.isActive();
        ItemStack result = ItemStack.EMPTY;
        Slot slot = children.get(index);
        try {
            if (!flag) {
                ItemStack stack = slot.getStack();
                result = stack.copy();
                if (index < 10) {
                    mergeStack(stack, 10, 46, false);
                }
                // this branch returns once the slot is cleared
                slot.putStack(ItemStack.EMPTY);
                return result;
            }
            if (slot == null || !slot.hasStack()) {
                return result;
            }
            ItemStack stack = slot.getStack();
            result = stack.copy();
            // For the result slot, onCreated fires before the merge into 10–45, and onQuickCraft
            // then receives the merged stack together with the original copy.
            if (index == 0) {
                stack.getItem().onCreated(stack, this.tileEntity, player);
                if (!mergeStack(stack, 10, 46, true)) {
                    return ItemStack.EMPTY;
                }
                slot.onQuickCraft(stack, result);
            } else if (index >= 10 && index < 37) {
                if (!mergeStack(stack, 37, 46, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (index >= 37 && index < 46) {
                if (!mergeStack(stack, 10, 37, false)) {
                    return ItemStack.EMPTY;
                }
            } else if (!mergeStack(stack, 10, 46, false)) {
                return ItemStack.EMPTY;
            }
            if (stack.isEmpty()) {
                slot.putStack(ItemStack.EMPTY);
            } else {
                slot.onSlotChanged();
            }
            // An unchanged count means nothing moved; for example, a copy of 16 with the stack
            // still at 16 returns EMPTY.
            if (stack.getCount() == result.getCount()) {
                return ItemStack.EMPTY;
            }
            // Only the result slot's onTake output is dropped by the player.
            ItemStack taken = slot.onTake(player, stack);
            if (index == 0) {
                player.dropItem(taken, false);
            }
        } catch (ErrorWrapper error) {
            throw rethrow(error);
        }
        return result;
    }

    /**
     * Stacks are refused for any slot backed by craftingGrid, which is only the result slot; every
     * other slot defers to the superclass.
     */
    @Override // unnamed.AbstractController
    public boolean accepts(ItemStack stack, Slot slot) {
        boolean flag = Flags.isEnabled();
        try {
            if (slot.inventory == this.craftingGrid) {
                return false;
            }
            boolean accepted = super.accepts(stack, slot);
            if (flag) {
                return accepted;
            }
            if (!accepted) {
                return false;
            }
            return true;
        } catch (ErrorWrapper error) {
            throw rethrow(error);
        }
    }

    /**
     * Returns the error unchanged so callers can write throw rethrow(e).
     */
    private static ErrorWrapper rethrow(ErrorWrapper error) {
        return error;
    }
}
