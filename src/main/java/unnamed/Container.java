package unnamed;

/**
 * An inventory of slots that hoppers and block entities pass items through; see {@link SelectionListAccess}.
 */
public interface Container extends ContainerView {
    default boolean isValidItem(int index, ItemStack stack) {
        return this.replaceSlot(index, stack);
    }
}
