/*
 * Builds a three-step pose sequence on modelBipedMain. The first step is a parallel group that
 * zeroes indices 0, 1 and 2 while moving 6 and 8, the second is a repeated keyframe on index 8,
 * and the third is a parallel group that returns 6 and 8 to zero.
 */
package net.sylafen.animation;

import net.sylafen.curves.animation.Animator;
import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class BodyBobPose extends Animator {

    public BodyBobPose(EntityPlayer player, PlayerModel2 modelBipedMain, PlayerModel2 modelLeftArm, PlayerModel2 modelRightArm) {
        super(player, modelBipedMain, modelLeftArm, modelRightArm);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 modelBipedMain) {
        Controller controllerBuilder = Controller.sequence();

        // Durations in this group differ: 150 for indices 0 to 2 and 400 for indices 6 and 8.
        controllerBuilder.beginParallel().add(PoseKeyframe.timed(modelBipedMain, 0, 150).angle(0))
                .add(PoseKeyframe.timed(modelBipedMain, 1, 150).angle(0))
                .add(PoseKeyframe.timed(modelBipedMain, 2, 150).angle(0))
                .add(PoseKeyframe.timed(modelBipedMain, 6, 400).angle(-2.34159277f))
                .add(PoseKeyframe.timed(modelBipedMain, 8, 400).angle(0.4f))
                .end()
                .add((PoseKeyframe) PoseKeyframe.timed(modelBipedMain, 8, 150).angle(0.3f).repeat(5, 0))
                .beginParallel()
                .add(PoseKeyframe.timed(modelBipedMain, 6, 300).angle(0))
                .add(PoseKeyframe.timed(modelBipedMain, 8, 300).angle(0))
                .end();
        return controllerBuilder;
    }

    @Override
    public boolean accepts(int index) {
        // True only for indices 0 and 6; every other index returns false.
        return index == 0 || index == 6;
    }
}
