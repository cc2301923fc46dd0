package unnamed;

/** Which items burn in the furnace: the two fuel items. */
public class FuelRegistry {
    public static boolean isFuel(ItemStack stack) {
        Item item = stack.getItem();
        return item == Items.primaryFuel || item == Items.secondaryFuel;
    }
}
