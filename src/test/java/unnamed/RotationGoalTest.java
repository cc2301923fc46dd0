package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A hopping mob's hop is its own kind's jump (the big slimes' jump() grows with their size), not a fixed 0.42. */
class RotationGoalTest {
    @Test
    void aHopIsTheKindsOwnJump() {
        Entity3 mob = new Entity3(null) {
            @Override
            protected void jump() {
                // 0.72 differs from a fixed 0.42, so the result shows the override was used.
                this.motionY = 0.72D;
            }
        };
        // On the ground, so tick() can start a hop.
        mob.onGround = true;
        RotationGoal control = new RotationGoal(mob);

        control.setSpeedScale(1.0D);
        control.tick();

        assertEquals(0.72D, mob.motionY, 1.0E-6D);
    }
}
