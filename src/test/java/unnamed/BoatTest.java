package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The fire spirit's small fireball burns what it hits, but not one that fire does not harm. */
class BoatTest {
    private static World world() {
        return new World(null, null, null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }
        };
    }

    /** The hit as the fireball's flight finds it (the point-only makers need the block math, which cannot load). */
    private static AiContext hit(Entity2 entity) {
        return new AiContext(HitType.ENTITY, new Vec3(0.0D, 0.0D, 0.0D), null, new BlockPos(0, 0, 0), entity);
    }

    @Test
    void hitEntityTakesFireHarmAndBurns() {
        World world = world();
        Entity target = new Entity(world);
        float health = target.getHealth();
        // The shooter is a second plain entity, and the acceleration is 1 along x.
        Boat fireball = new Boat(world, new Entity(world), 1.0D, 0.0D, 0.0D);

        fireball.handleCollision(hit(target));

        assertTrue(target.isBurning());
        // The fire hit takes exactly 5 health.
        assertEquals(health - 5.0F, target.getHealth(), 1.0E-6F);
        // The fireball is used up by the hit.
        assertTrue(fireball.isDead());
    }

    @Test
    void fireProofEntityIsLeftAsItWas() {
        World world = world();
        Entity target = new Entity(world);
        // isImmuneToFire must leave the target unburnt and unharmed.
        target.isImmuneToFire = true;
        float health = target.getHealth();

        new Boat(world, new Entity(world), 1.0D, 0.0D, 0.0D).handleCollision(hit(target));

        assertFalse(target.isBurning());
        // Zero tolerance: not even a fraction of health may be lost.
        assertEquals(health, target.getHealth(), 0.0F);
    }
}
