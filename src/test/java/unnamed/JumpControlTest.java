package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A mob told to jump leaps as its own kind jumps (the slimes' jump() grows with their size), not a fixed 0.42. */
class JumpControlTest {
    @Test
    void aMobOnTheGroundJumpsItsOwnKindsJump() {
        Entity3 mob = new Entity3(null) {
            @Override
            protected void jump() {
                // The test uses 0.72 rather than 0.42, so the check can tell the overriding jump
                // from a fixed one.
                this.motionY = 0.72D;
            }
        };
        // The mob is put on the ground so that it can jump.
        mob.onGround = true;

        mob.getJumpControl().jump();
        mob.getJumpControl().tick();

        assertEquals(0.72D, mob.motionY, 1.0E-6D);
    }
}
