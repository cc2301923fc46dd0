package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The fire spirit's small fireball harms by fire, as those it hits tell fire harm apart (a TNT cart goes off). */
class BoatFireballTest {
    @Test
    void theFireballHarmsByFire() {
        World world = new World(null, null, null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }
        };
        boolean[] fire = new boolean[1];
        Entity2 target = new Entity2(world) {
            @Override
            public boolean attackEntityFrom(DamageSource2 source, float amount) {
                // Records only whether the source counts as fire damage.
                fire[0] = source.isFireDamage();
                return false;
            }
        };

        // This Boat has no shooter, and the hit carries only its target entity; the other
        // arguments are null.
        new Boat(world).handleCollision(new AiContext(HitType.ENTITY, null, null, null, target));

        assertTrue(fire[0]);
    }
}
