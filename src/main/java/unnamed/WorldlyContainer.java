package unnamed;

/** A container whose slots are reached differently from each side, as hoppers put in and take out. */
public interface WorldlyContainer extends Container {
    /**
     * The slot indices that can be reached from the given side.
     */
    int[] getSlotsForFace(Direction2 side);

    boolean canInsertItem(int index, ItemStack stack, Direction2 side);

    boolean canExtractItem(int index, ItemStack stack, Direction2 side);
}
