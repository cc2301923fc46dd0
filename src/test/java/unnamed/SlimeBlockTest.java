/*
 * Lands a sneaking and a non-sneaking entity on a slime block after a fall of 8 and checks that
 * only the sneaking one loses health, 5 points of it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SlimeBlockTest {

    @Test
    void aSneakingEntityTakesFallDamageButABouncingOneDoesNot() {
        Entity sneaking = new Entity(null);
        sneaking.setSneaking(true);
        Entity bouncing = new Entity(null);
        float health = sneaking.getHealth();

        new SlimeBlock().onLanding(null, null, sneaking, 8.0F);
        new SlimeBlock().onLanding(null, null, bouncing, 8.0F);
        assertEquals(health - 5.0F, sneaking.getHealth());
        assertEquals(health, bouncing.getHealth());
    }
}
