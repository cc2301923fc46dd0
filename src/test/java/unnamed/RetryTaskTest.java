package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

/**
 * The dragon's charge phase, updated as its tick updates the current phase: it keeps charging at a place in
 * range, and gives up (back to circling) once it has been out of range for ten ticks.
 */
class RetryTaskTest {
    @Test
    void theChargeGoesOnInRangeAndEndsOutOfRange() {
        PhaseController dragon = new PhaseController(new World(null, null, null, null, false) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }
        });
        PhaseManager phases = dragon.getPhaseManager();
        phases.setPhase(PhaseType.RETRY);
        RetryTask charge = (RetryTask) phases.getCurrentPhase();
        // A target 50 along z counts as in range: twenty updates leave the phase at RETRY.
        charge.setTarget(new Vec3(0.0D, 0.0D, 50.0D));
        for (int tick = 0; tick < 20; ++tick) {
            // Updates go to whatever phase is current, so a switch takes effect inside the loop.
            phases.getCurrentPhase().update();
        }
        assertSame(PhaseType.RETRY, phases.getCurrentPhase().getType());

        charge.setTarget(new Vec3(0.0D, 0.0D, 200.0D));
        // Ten updates out of range are enough to switch to HOLDING_PATTERN.
        for (int tick = 0; tick < 10; ++tick) {
            phases.getCurrentPhase().update();
        }
        assertSame(PhaseType.HOLDING_PATTERN, phases.getCurrentPhase().getType());
    }
}
