package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A deadly fall kills as any harm does: the entity is told (onDeath), so a mob drops what it drops on dying. */
class EntityFallTest {
    @Test
    void aDeadlyFallTellsTheEntityItDied() {
        final boolean[] died = new boolean[1];
        Entity mob = new Entity(null) {
            @Override
            public void onDeath(DamageSource2 source) {
                died[0] = true;
            }
        };

        // A distance of 100 with a multiplier of 1 is taken as deadly; the override only records
        // onDeath.
        mob.causeFallDamage(100.0F, 1.0F);

        assertTrue(died[0]);
    }
}
