/*
 * Accepts a chunk only when the entity resolved from the stored address exists, the global flag is
 * active, and every spawn condition passes for it. All conditions draw from the one random source
 * passed in.
 */
package unnamed;

import java.util.Random;

public class ChainedCondition implements ChunkPredicate {
    final SpawnCondition[] rules;
    final Address key;

    public ChainedCondition(SpawnCondition[] conditions, Address address) {
        this.rules = conditions;
        this.key = address;
    }

    @Override
    public boolean test(Random rng, SlotResolver resolver) {
        boolean active = Flags.isActive();
        Entity2 target = resolver.resolve(this.key);
        if (target == null)
            return false;
        // without the flag nothing is ever accepted
        if (!active)
            return false;
        SpawnCondition[] conditions = this.rules;
        int total = conditions.length;
        int i = 0;
        // Stops at the first failing condition, so later conditions draw nothing from rng; an
        // empty array accepts.
        while (i < total) {
            SpawnCondition condition = conditions[i];
            if (!condition.test(rng, target))
                return false;
            i++;
        }
        return true;
    }
}
