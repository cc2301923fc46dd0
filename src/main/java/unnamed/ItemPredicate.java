package unnamed;

/** A criterion's test of an item stack (the item a player used up, placed a block with, holds...). */
public interface ItemPredicate {
    /**
     * Answers whether the stack meets the criterion's test.
     */
    boolean test(ItemStack stack);
}
