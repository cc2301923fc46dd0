package unnamed;

import java.util.Random;

/** Checks the conditions a loot pool or loot entry is rolled under. */
final class Rules {
    private Rules() {
    }

    /** Whether every condition holds; no conditions at all always hold. */
    static boolean checkAll(ChunkPredicate[] conditions, Random random, SlotResolver context) {
        // A null array counts as no conditions, and an empty one passes too. The check stops at
        // the first false condition.
        if (conditions == null) {
            return true;
        }
        for (ChunkPredicate condition : conditions) {
            if (!condition.test(random, context)) {
                return false;
            }
        }
        return true;
    }
}
