package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A mob's blow reaches the target's own harm handling (attackEntityFrom: a sitting wolf stands, a bat wakes, a teleporter flees). */
class Entity3AttackTest {
    @Test
    void aMobsBlowGoesThroughTheTargetsHarmHandling() {
        final boolean[] told = new boolean[1];
        Entity target = new Entity(null) {
            @Override
            public boolean attackEntityFrom(DamageSource2 source, float amount) {
                told[0] = true;
                // Calling on to super keeps the normal harm handling; the override only records
                // that it was reached.
                return super.attackEntityFrom(source, amount);
            }
        };

        // No world is given, and the blow must still reach the target.
        new Entity3(null).doHurtTarget(target);

        assertTrue(told[0]);
    }
}
