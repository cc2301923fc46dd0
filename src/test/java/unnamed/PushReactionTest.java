package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PushReactionTest {
    @Test
    void waterGivesWayAndTheMovingPistonHolds() {
        // pistons (ItemSelector) destroy what is DESTROY; water is a "solid" layer material, the moving piston a "cutout" one
        assertEquals(PushReaction.DESTROY, BlockBehavior.WATER.getRenderLayer());
        // BED_BLOCK gives BLOCK here, where water gives DESTROY.
        assertEquals(PushReaction.BLOCK, BlockBehavior.BED_BLOCK.getRenderLayer());
    }
}
