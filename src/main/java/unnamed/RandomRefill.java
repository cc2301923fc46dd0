/*
 * Sets a stack's count to an integer rolled from the Randomizer and returns the same stack. The
 * rolled value is used as is, so a roll of 0 leaves a count of 0.
 */
package unnamed;

import java.util.Random;

public class RandomRefill extends RandomEffect {
    final Randomizer roller;

    public RandomRefill(ChunkPredicate[] filters, Randomizer roller) {
        super(filters);
        this.roller = roller;
    }

    @Override
    public ItemStack applyEffect(ItemStack stack, Random random, SlotResolver resolver) {
        stack.setCount(this.roller.randomIntInRange(random));
        return stack;
    }
}
