/*
 * Checks that an item filter matches any metadata, and that a filter built from stacks matches by
 * metadata whatever the count.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FilterTest {

    @Test
    void matchesByMetadataNotCount() {
        Item item = new Item();
        Filter any = Filter.ofItem(item);
        assertTrue(any.matches(new ItemStack(item, 5, 3)));
        // The filter's count of 1 still matches a stack of 64, but its metadata 2 rejects metadata
        // 0.
        Filter exact = Filter.fromStacks(new ItemStack[]{new ItemStack(item, 1, 2)});
        assertTrue(exact.matches(new ItemStack(item, 64, 2)));
        assertFalse(exact.matches(new ItemStack(item, 1, 0)));
    }
}
