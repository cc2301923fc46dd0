/*
 * A Boat given an owner collides with a target through an entity hit result. The target's
 * overridden attackEntityFrom records the damage source it receives. That source must be indirect
 * and name the owner as its true source.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A thrown thing harms as indirect harm blamed on its thrower, which TargetingMob and TeleportingMob tell apart. */
class DamageSource2ThrownTest {
    @Test
    void aFireballHitIsIndirectHarmBlamedOnItsOwner() {
        World world = new World(null, null, null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }
        };
        // A one-element array lets the anonymous subclass store the source it was given.
        DamageSource2[] taken = new DamageSource2[1];
        Entity2 target = new Entity2(world) {
            @Override
            public boolean attackEntityFrom(DamageSource2 source, float amount) {
                taken[0] = source;
                // The override records the source and returns false without running any other
                // damage handling.
                return false;
            }
        };
        Boat fireball = new Boat(world);
        Entity owner = new Entity(world);
        fireball.owner = owner;

        fireball.handleCollision(new AiContext(HitType.ENTITY, null, null, null, target));

        assertTrue(taken[0] instanceof IndirectDamageSource);
        assertSame(owner, taken[0].getTrueSource());
    }
}
