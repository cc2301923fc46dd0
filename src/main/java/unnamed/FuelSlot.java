package unnamed;

/** The fuel slot of the furnace's menu: takes only what burns. */
public class FuelSlot extends Slot {
    public FuelSlot(SelectionListAccess inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    @Override
    public boolean isAllowed(ItemStack stack) {
        // Anything the fuel test rejects cannot be put into this slot.
        return FuelRegistry.isFuel(stack);
    }
}
