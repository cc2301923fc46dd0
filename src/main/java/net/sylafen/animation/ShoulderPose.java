/*
 * Builds a sequence on modelBipedMain in three steps: a parallel step sets index 0 to 0.15 while
 * zeroing 1 and 2, a repeated keyframe drives index 0 to -0.15, and a final keyframe returns index
 * 0 to zero; accepts claims only index 0.
 */
package net.sylafen.animation;

import net.sylafen.curves.animation.Animator;
import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class ShoulderPose extends Animator {

    public ShoulderPose(EntityPlayer player, PlayerModel2 modelBipedMain, PlayerModel2 modelLeftArm, PlayerModel2 modelRightArm) {
        super(player, modelBipedMain, modelLeftArm, modelRightArm);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 modelBipedMain) {
        Controller controllerBuilder = Controller.sequence();
        controllerBuilder.beginParallel().add(PoseKeyframe.timed(modelBipedMain, 0, 300).angle(0.15f))
                .add(PoseKeyframe.timed(modelBipedMain, 1, 300).angle(0))
                .add(PoseKeyframe.timed(modelBipedMain, 2, 300).angle(0))
                .end()
                .add((PoseKeyframe) PoseKeyframe.timed(modelBipedMain, 0, 300).angle(-0.15f).repeat(4, 0))
                .add(PoseKeyframe.timed(modelBipedMain, 0, 300).angle(0));
        return controllerBuilder;
    }

    @Override
    public boolean accepts(int index) {
        return index == 0;
    }
}
