/*
 * Checks that, with a context holding no killer, RandomChance follows its first value alone: 1.0
 * passes and 0.0 fails.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;
import org.junit.jupiter.api.Test;

class RandomChanceTest {

    @Test
    void withoutAKillerTheBaseChanceDecides() {
        // Every argument but the first is null, so the resolver has no killer to consult.
        SlotResolver noKiller = new SlotResolver(0.0F, null, null, null, null, null);
        assertTrue(new RandomChance(1.0F, 0.0F).test(new Random(), noKiller));
        assertFalse(new RandomChance(0.0F, 0.0F).test(new Random(), noKiller));
    }
}
