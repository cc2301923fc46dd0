package unnamed;

/** Which items burn in the furnace: the two fuel items. */
public class FuelRegistry {
    public static boolean isFuel(ItemStack stack) {
        // The stack must not be null.
        Item item = stack.getItem();
        return item == Items.primaryFuel || item == Items.secondaryFuel;
    }

    /** Whether the furnace's inventory still burns: its first progress value (burn time left) is above zero. */
    public static boolean isBurning(SelectionListAccess inventory) {
        // Reads the inventory's first value. Zero or less means the furnace is not burning.
        return inventory.findSlotIndex(0) > 0;
    }
}
