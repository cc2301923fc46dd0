package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.sylafen.actions.InteractingItem;

import org.junit.jupiter.api.Test;

/** Whether a stack is drawn with the shine is the item's answer: the mob-placing item always shines. */
class ItemStackShineTest {
    @Test
    void shineIsAskedOfTheItem() {
        // This is a fresh stack with no tag, so the true answer comes from InteractingItem.
        assertTrue(new ItemStack(new InteractingItem()).hasEffect());
    }
}
