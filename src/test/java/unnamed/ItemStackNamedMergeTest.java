package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** A named stack (a named chest's item, AbstractBlockBase) does not count as the same as an unnamed one, so hoppers and slots do not merge them. */
class ItemStackNamedMergeTest {
    @Test
    void namedAndUnnamedStacksDoNotMerge() {
        Item item = new Item();
        ItemStack named = new ItemStack(item).setDisplayName("Loot");
        // Both stacks hold the same item and differ only by the custom name, which alone must make
        // the tags unequal.
        assertFalse(ItemStack.areTagsEqual(named, new ItemStack(item)));
    }
}
