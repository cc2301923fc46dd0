package net.sylafen.food;

/**
 * The kinds of the client's food item (Items.FOOD), by metadata; a cookable kind smelts to the cooked food of the same
 * metadata. The first commit names none of its kinds, so none is held.
 */
public enum FoodType {
    ;

    private final boolean cookable;

    FoodType(boolean cookable) {
        this.cookable = cookable;
    }

    public int getMetadata() {
        // The metadata is the ordinal, so new kinds go at the end, in metadata order.
        return this.ordinal();
    }

    public boolean canCook() {
        return this.cookable;
    }
}
