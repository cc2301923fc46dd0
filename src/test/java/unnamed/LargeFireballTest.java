/*
 * Hits a LargeFireball built without a world, once with mob damage from an entity and once with a
 * source that has no entity. After each hit it compares the fireball's owner, motion and
 * acceleration with the hitter's look vector.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A flying monster's fireball is sent back by a blow: it then flies the way the hitter looks, as the hitter's. */
class LargeFireballTest {
    @Test
    void blowSendsItBackTheWayTheHitterLooks() {
        LargeFireball fireball = new LargeFireball(null);
        Entity hitter = new Entity(null);
        hitter.rotationYaw = 90.0F;
        hitter.rotationPitch = 30.0F;

        assertTrue(fireball.attackEntityFrom(DamageSource2.causeMobDamage(hitter), 1.0F));

        Vec3 look = hitter.getLook(1.0F);
        assertSame(hitter, fireball.owner);
        // Motion x takes the look's x part unscaled, while acceleration takes a tenth of the look,
        // checked here on y and z.
        assertEquals(look.x, fireball.motionX, 1.0E-9);
        assertEquals(look.y * 0.1D, fireball.accelerationY, 1.0E-9);
        assertEquals(look.z * 0.1D, fireball.accelerationZ, 1.0E-9);
    }

    @Test
    void blowWithoutAnEntityLeavesItOnItsWay() {
        LargeFireball fireball = new LargeFireball(null);

        // With no entity behind the blow, the hit is refused, no owner is taken, and acceleration
        // x is still 0.
        assertFalse(fireball.attackEntityFrom(DamageSource2.GENERIC, 1.0F));
        assertNull(fireball.owner);
        assertEquals(0.0D, fireball.accelerationX, 0.0D);
    }
}
