/*
 * The dragon's world records every particle speed that has a horizontal part, as a rounded string
 * in a set. Two resets must leave 8 * 5 distinct directions in that set.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** The sitting dragon's flame bursts fan out as eight rays, each turned from the last. */
class EffectEntityTest {
    @Test
    void flameBurstSpreadsEightRays() {
        Set<String> directions = new HashSet<>();
        PhaseController dragon = new PhaseController(new World(null, null, null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }

            @Override
            public void spawnParticle(ParticleType type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
                // Particles with no horizontal speed are skipped, so only the spreading rays are
                // counted.
                if (xSpeed != 0.0D || zSpeed != 0.0D) {
                    // Speeds are rounded to thousandths to form the set keys, so a direction that
                    // repeats is counted once.
                    directions.add(Math.round(xSpeed * 1000) + "," + Math.round(zSpeed * 1000));
                }
            }
        });
        EffectEntity phase = new EffectEntity(dragon);

        phase.reset();
        phase.reset();

        assertEquals(8 * 5, directions.size());
    }
}
