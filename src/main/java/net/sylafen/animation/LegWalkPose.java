/*
 * Starts four keyframes at once under a parallel root, each on modelBipedMain over 400 with a
 * repeat call; index 8 goes to 0.7 and indices 11, 6 and 9 go to -0.7.
 */
package net.sylafen.animation;

import net.sylafen.curves.animation.Animator;
import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class LegWalkPose extends Animator {

    public LegWalkPose(EntityPlayer player, PlayerModel2 modelBipedMain, PlayerModel2 modelLeftArm, PlayerModel2 modelRightArm) {
        super(player, modelBipedMain, modelLeftArm, modelRightArm);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 modelBipedMain) {
        Controller controllerBuilder = Controller.parallel();
        // All four keyframes use the same duration of 400 and the same repeat(1, 0) arguments, so
        // only the index and the sign of the angle tell them apart.
        controllerBuilder.add((PoseKeyframe) PoseKeyframe.timed(modelBipedMain, 8, 400).angle(0.7f).repeat(1, 0));
        controllerBuilder.add((PoseKeyframe) PoseKeyframe.timed(modelBipedMain, 11, 400).angle(-0.7f).repeat(1, 0));
        controllerBuilder.add((PoseKeyframe) PoseKeyframe.timed(modelBipedMain, 6, 400).angle(-0.7f).repeat(1, 0));
        controllerBuilder.add((PoseKeyframe) PoseKeyframe.timed(modelBipedMain, 9, 400).angle(-0.7f).repeat(1, 0));
        return controllerBuilder;
    }

    @Override
    public boolean accepts(int index) {
        return index == 6 || index == 9;
    }
}
