package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The alive filter the world's entity searches take (the hopper, the dragon fight). */
class Predicates2Test {
    @Test
    void deadEntityIsNoLongerAlive() {
        Entity entity = new Entity(null);
        assertTrue(Predicates2.ALIVE.apply(entity));

        entity.setDead();
        assertFalse(Predicates2.ALIVE.apply(entity));
    }
}
