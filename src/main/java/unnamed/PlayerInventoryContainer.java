/*
 * Lays out the slots of a mount's inventory screen and moves stacks between the mount's storage
 * and the player's inventory on a quick move. The constructor adds children in a fixed order: two
 * special mount slots at indices 0 and 1, then optional chest rows, then 27 main-inventory slots,
 * then 9 hotbar slots. getChildValue relies on that order to pick each move's target range.
 */
package unnamed;

public class PlayerInventoryContainer
extends AbstractController {
    private final ContainerView view;
    private final TameableMount animal;

    public PlayerInventoryContainer(ContainerView playerInventory, ContainerView horseInventory, final TameableMount animal, EntityPlayer player) {
        this.view = horseInventory;
        this.animal = animal;
        int rows = 3;
        // The player's entry is removed from the mount's view here, and releaseTarget inserts it
        // back.
        horseInventory.removeEntry(player);
        // This shifts the main rows up by 18, so row 0 sits at y 84 and row 2 at y 120, above the
        // hotbar at y 142.
        int yOffset = -18;
        this.addChild(new ConditionalSlot(this, horseInventory, 0, 8, 18, animal));
        this.addChild(new ReadyCheckedSlot(this, horseInventory, 1, 8, 36, animal));
        // Extra storage slots only for animals that carry a chest
        if (animal instanceof ChestMount && ((ChestMount) animal).isLocked()) {
            for (int row = 0; row < 3; ++row) {
                for (int column = 0; column < ((ChestMount) animal).getSlotsPerRow(); ++column) {
                    // Chest indices start after the two fixed slots; with 5 slots per row they run
                    // from 2 to 16.
                    this.addChild(new Slot(horseInventory, 2 + column + row * ((ChestMount) animal).getSlotsPerRow(), 80 + column * 18, 18 + row * 18));
                }
            }
        }
        for (int row = 0; row < rows; ++row) {
            for (int column = 0; column < 9; ++column) {
                // Main-inventory indices run from 9 to 35, while the hotbar below uses 0 to 8.
                this.addChild(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 102 + row * 18 + yOffset));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.addChild(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    @Override
    public boolean canAccept(EntityPlayer player) {
        return this.view.addEntry(player) && this.animal.isAlive() && this.animal.distanceTo(player) < 8.0f;
    }

    @Override
    public ItemStack getChildValue(EntityPlayer player, int index) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = this.children.get(index);
        if (slot == null || !slot.hasStack()) {
            return result;
        }
        ItemStack stack = slot.getItem();
        result = stack.copy();
        // A stack from the mount's slots goes to the player's slots, with the flag set to true;
        // otherwise slot 1 is tried if it is empty and accepts the stack, then slot 0, then the
        // chest slots, which are used only when the view has more than 2 slots.
        if (index < this.view.getSlotCount()) {
            if (!this.rebalance(stack, this.view.getSlotCount(), this.children.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (this.getChild(1).isItemValid(stack) && !this.getChild(1).hasStack()) {
            if (!this.rebalance(stack, 1, 2, false)) {
                return ItemStack.EMPTY;
            }
        } else if (this.getChild(0).isItemValid(stack)) {
            if (!this.rebalance(stack, 0, 1, false)) {
                return ItemStack.EMPTY;
            }
        } else if (this.view.getSlotCount() <= 2 || !this.rebalance(stack, 2, this.view.getSlotCount(), false)) {
            return ItemStack.EMPTY;
        }
        // Clears the source slot if the whole stack moved. The returned copy is taken before the
        // move.
        if (stack.isEmpty()) {
            slot.setItem(ItemStack.EMPTY);
        } else {
            slot.markDirty();
        }
        return result;
    }

    @Override
    public void releaseTarget(EntityPlayer player) {
        super.releaseTarget(player);
        this.view.insertEntry(player);
    }
}
