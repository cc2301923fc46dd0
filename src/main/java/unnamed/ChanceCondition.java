/*
 * With the flag active, test passes with probability chance; otherwise it passes unless nextFloat
 * exactly equals chance.
 */
package unnamed;

import java.util.Random;

public class ChanceCondition implements ChunkPredicate {

    final float chance;

    public ChanceCondition(float chance) {
        this.chance = chance;
    }

    @Override
    public boolean test(Random random, SlotResolver context) {
        int active = Flags.isActive() ? 1 : 0;
        return active != 0 ? random.nextFloat() < this.chance : random.nextFloat() != this.chance;
    }

}
