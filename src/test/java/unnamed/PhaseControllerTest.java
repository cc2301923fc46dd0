package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The dragon's renderer reads its past yaw blended from the tick before toward the tick after. */
class PhaseControllerTest {
    @Test
    void partRotationBlendsTowardTheTickAfter() {
        PhaseController dragon = new PhaseController(new World(null, null, null, null, true) {
            @Override
            protected ChunkProvider2 createChunkProvider() {
                return null;
            }
        });
        dragon.rotationYaw = 0.0F;
        dragon.onLivingUpdate();
        dragon.rotationYaw = 10.0F;
        dragon.onLivingUpdate();

        // Partial tick 0 gives the yaw of the tick before, 0, and partial tick 1 gives the tick
        // after, 10.
        assertEquals(0.0D, dragon.getPartRotations(0, 0.0F)[0], 1.0E-6);
        assertEquals(10.0D, dragon.getPartRotations(0, 1.0F)[0], 1.0E-6);
    }
}
