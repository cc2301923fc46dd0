/*
 * Checks that StackMover's applyEffect, given no predicates, copies the target compound into a
 * potion stack that has no tag, so Level reads back as 3.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Random;
import org.junit.jupiter.api.Test;

class StackMoverTest {

    @Test
    void aStackWithoutTagGetsACopyOfTheGivenTag() {
        NbtCompound target = new NbtCompound();
        target.putInt("Level", 3);
        // With no predicates, the stack's tag comes only from the target compound.
        ItemStack stack = new StackMover(new ChunkPredicate[0], target).applyEffect(new ItemStack(Items.POTION), new Random(), null);
        assertEquals(3, stack.getTag().getInteger("Level"));
    }
}
