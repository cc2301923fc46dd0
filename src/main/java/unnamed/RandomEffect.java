/*
 * Base for stack effects that hold a ChunkPredicate array, returned by getEffects, and modify a
 * stack in applyEffect using a Random and a context.
 */
package unnamed;

import java.util.Random;

public abstract class RandomEffect {

    private final ChunkPredicate[] effects;

    protected RandomEffect(ChunkPredicate[] effects) {
        this.effects = effects;
    }

    public abstract ItemStack applyEffect(ItemStack itemStack, Random random, SlotResolver context);

    public ChunkPredicate[] getEffects() {
        return this.effects;
    }
}
