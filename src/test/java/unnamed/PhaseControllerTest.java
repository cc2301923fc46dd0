package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/** The dragon's phases hand it on to the next phase as their own rules say. */
class PhaseControllerTest {
    private static PhaseController dragon() {
        return new PhaseController(new World(null, null, null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }
        });
    }

    @Test
    void chargeWithoutTargetFallsBackToHoldingPattern() {
        PhaseController dragon = dragon();
        dragon.getPhaseManager().setPhase(PhaseType.RETRY);

        dragon.getPhaseManager().getCurrentPhase().update();

        assertSame(PhaseType.HOLDING_PATTERN, dragon.getPhaseManager().getCurrentPhase().getType());
    }

    @Test
    void scanningWithNoPlayerNearTakesOffAfterHundredTicks() {
        PhaseController dragon = dragon();
        dragon.getPhaseManager().setPhase(PhaseType.PATH_CHASE);

        for (int i = 0; i < 99; ++i) {
            dragon.getPhaseManager().getCurrentPhase().update();
        }
        assertSame(PhaseType.PATH_CHASE, dragon.getPhaseManager().getCurrentPhase().getType());
        dragon.getPhaseManager().getCurrentPhase().update();

        assertSame(PhaseType.TAKEOFF, dragon.getPhaseManager().getCurrentPhase().getType());
    }
}
