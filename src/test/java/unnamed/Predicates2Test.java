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

        // Only setDead is called, and it alone turns the answer to false.
        entity.setDead();
        assertFalse(Predicates2.ALIVE.apply(entity));
    }

    /** An entity with slots of its own, as the hopper looks for. */
    static class Crate extends Entity implements Container {
        Crate() {
            super(null);
        }
    }

    @Test
    void hopperTakesOnlyLivingContainerEntities() {
        // Crate has slots of its own and a plain entity has none. A dead crate is refused like any
        // dead entity.
        Crate crate = new Crate();
        assertTrue(Predicates2.HAS_CONTAINER.apply(crate));
        assertFalse(Predicates2.HAS_CONTAINER.apply(new Entity(null)));

        crate.setDead();
        assertFalse(Predicates2.HAS_CONTAINER.apply(crate));
    }
}
