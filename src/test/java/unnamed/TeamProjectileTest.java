/*
 * Builds a Team on a World without chunks and gives it a one-by-one part named head. It checks
 * that damage dealt through the part lowers the mob's health by the same amount, and that the part
 * counts as owned by itself and by its mob.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A part of a mob made of parts. */
class TeamProjectileTest {
    /**
     * createChunkProvider returns null, so the world can be built without any chunk storage.
     */
    private final Team mob = new Team(new World(null, null, null, null, false) {
        @Override
        protected ChunkProvider2 createChunkProvider() {
            return null;
        }
    });
    private final TeamProjectile head = new TeamProjectile(this.mob, "head", 1.0F, 1.0F);

    @Test
    void harmToThePartHurtsTheWholeMob() {
        // Health is read before the hit, so the check holds whatever the mob starts with.
        float health = this.mob.getHealth();
        assertTrue(this.head.attackEntityFrom(DamageSource2.GENERIC, 4.0F));
        assertEquals(health - 4.0F, this.mob.getHealth());
    }

    @Test
    void thePartIsOwnedByItselfAndItsMob() {
        assertTrue(this.head.isOwnedBy(this.head));
        assertTrue(this.head.isOwnedBy(this.mob));
    }
}
