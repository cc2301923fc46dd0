package unnamed;

/** The fuel slot of the brewing stand's menu: takes blaze powder only. */
public class OutputSlot3 extends Slot {
    public OutputSlot3(SelectionListAccess inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    /**
     * This is static so the check can be made without a slot instance.
     */
    public static boolean accepts(ItemStack stack) {
        return stack.getItem() == Items.BLAZE_POWDER;
    }

    @Override
    public boolean isAllowed(ItemStack stack) {
        return accepts(stack);
    }

    @Override
    public int getLimit() {
        // The slot holds up to 64 items.
        return 64;
    }
}
