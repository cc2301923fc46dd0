package unnamed;

/** A bottle slot of the brewing stand's menu: takes one drink or empty bottle. */
public class TrackedFilter extends Slot {
    public TrackedFilter(SelectionListAccess inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    /**
     * Static so that a stack can be tested without a slot.
     */
    public static boolean accepts(ItemStack stack) {
        Item item = stack.getItem();
        return item == Items.POTION || item == Items.SPLASH_POTION || item == Items.LINGERING_POTION || item == Items.GLASS_BOTTLE;
    }

    @Override
    public boolean isAllowed(ItemStack stack) {
        return accepts(stack);
    }

    @Override
    public int getLimit() {
        // One item per slot, whatever the stack size.
        return 1;
    }
}
