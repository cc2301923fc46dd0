/*
 * Contract for a yes/no test drawn from a random source and resolver.
 */
package unnamed;

import java.util.Random;

public interface ChunkPredicate {
    boolean test(final Random random, final SlotResolver seaLevel);
}
