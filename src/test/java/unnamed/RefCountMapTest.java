/*
 * Checks that RefCountMap, after taking one stack of an item at metadata 0, can satisfy a rule
 * whose only ingredient is a filter made from that item. The anonymous PlacementRule hands over
 * that ingredient list through createDefaultData and otherwise returns true or empty values.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RefCountMapTest {

    @Test
    void anIngredientOfAnyMetadataTakesAStackOfItsItem() {
        Item item = new Item();
        FilledList ingredients = FilledList.newEmpty();
        ingredients.add(Filter.ofItem(item));
        PlacementRule rule = new PlacementRule() {
            public boolean canPlaceOn(ItemGrid grid, World world) { return true; }
            public ItemStack getRegistryName() { return ItemStack.EMPTY; }
            public FilledList getTooltip(ItemGrid grid) { return FilledList.newEmpty(); }
            public FilledList createDefaultData() { return ingredients; }
            public boolean isValidPosition(int width, int height) { return true; }
            public ItemStack getTargetAt(ItemGrid grid) { return ItemStack.EMPTY; }
        };
        RefCountMap counts = new RefCountMap();
        counts.addStack(new ItemStack(item, 1, 0));
        // The second argument is null; only the true result is checked.
        assertTrue(counts.tryAcquire(rule, null));
    }
}
