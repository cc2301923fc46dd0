package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** The dragon's scanning phase, updated as its tick updates the current phase: with no player near, it takes off after 100 ticks. */
class PathChaserTest {
    @Test
    void withNoPlayerAboutTheDragonTakesOffAfterAHundredTicks() {
        PhaseController dragon = new PhaseController(new World(null, null, null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }
        });
        PhaseManager phases = dragon.getPhaseManager();
        phases.setPhase(PhaseType.PATH_CHASE);
        // After 99 updates the phase is unchanged, and the hundredth switches it to takeoff, so an
        // off-by-one error fails either way.
        for (int tick = 0; tick < 99; ++tick) {
            phases.getCurrentPhase().update();
        }
        assertSame(PhaseType.PATH_CHASE, phases.getCurrentPhase().getType());

        phases.getCurrentPhase().update();
        assertSame(PhaseType.TAKEOFF, phases.getCurrentPhase().getType());
    }
}
