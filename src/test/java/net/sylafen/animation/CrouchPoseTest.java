/*
 * Drives a CrouchPose through the client's shared static animation manager and reads the arm
 * angles off the model after each time step. The model passed second is the one whose arms are
 * checked. The other models are fresh placeholders. Each update advances the same timeline, so the
 * steps add up and their order matters.
 */
package net.sylafen.animation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.GameClient;
import unnamed.PlayerModel2;

class CrouchPoseTest {
    @Test
    void poseTurnsTheArmsOnTheClientsTimelineAndFinishes() {
        PlayerModel2 model = new PlayerModel2();
        CrouchPose pose = new CrouchPose(null, model, new PlayerModel2(), new PlayerModel2());
        // The pose must be reset before the manager updates, or no arm moves.
        pose.resetState(true, new PlayerModel2());

        GameClient.animationManager.update(200.0F);
        // Halfway through the opening 400 ms turn, the right arm's Y angle is -π/4. After the
        // second 200 ms it reaches -π/2.
        assertEquals(-0.7853982F, model.rightArm.rotateAngleY, 1.0E-5F);
        GameClient.animationManager.update(200.0F);
        assertEquals(-1.5707964F, model.rightArm.rotateAngleY, 1.0E-5F);
        assertEquals(-0.5353982F, model.rightArm.rotateAngleX, 1.0E-5F);
        assertEquals(0.5353982F, model.leftArm.rotateAngleX, 1.0E-5F);
        assertFalse(pose.isFinished());

        // the middle group eases the arms back and forth twelve times
        GameClient.animationManager.update(100.0F);
        // 100 ms into the middle group, the right arm's X angle has moved by 0.15 from its earlier
        // value.
        assertEquals(-0.38539818F, model.rightArm.rotateAngleX, 1.0E-5F);
        GameClient.animationManager.update(1100.0F);
        // After 1100 ms more, the arm is back at the angle it held when the group began.
        assertEquals(-0.5353982F, model.rightArm.rotateAngleX, 1.0E-5F);
        GameClient.animationManager.update(400.0F);
        // After the last 400 ms, both arms are back at zero and the pose reports that it has
        // finished.
        assertEquals(0.0F, model.rightArm.rotateAngleY, 1.0E-5F);
        assertEquals(0.0F, model.leftArm.rotateAngleX, 1.0E-5F);
        assertTrue(pose.isFinished());
    }
}
