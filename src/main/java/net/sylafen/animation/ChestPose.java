/*
 * Builds a three-keyframe sequence on modelBipedMain that moves index 6, runs a repeated keyframe
 * on index 8, then brings index 6 back to zero; accepts claims only index 6.
 */
package net.sylafen.animation;

import net.sylafen.curves.animation.Animator;
import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class ChestPose extends Animator {

    public ChestPose(EntityPlayer player, PlayerModel2 modelBipedMain, PlayerModel2 modelLeftArm, PlayerModel2 modelRightArm) {
        super(player, modelBipedMain, modelLeftArm, modelRightArm);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 modelBipedMain) {
        Controller controllerBuilder = Controller.sequence();
        // Angles are written in degrees and converted to radians by multiplying by PI/180, so -162
        // becomes about -2.827 and the -54 below becomes about -0.942.
        controllerBuilder.add(PoseKeyframe.timed(modelBipedMain, 6, 200).angle((float) (-162*(Math.PI / 180))));
        controllerBuilder.add((PoseKeyframe) PoseKeyframe.timed(modelBipedMain, 8, 300).angle((float) (-54*(Math.PI / 180))).repeat(5, 0));
        controllerBuilder.add(PoseKeyframe.timed(modelBipedMain, 6, 200).angle((float) (0*(Math.PI / 180))));
        return controllerBuilder;
    }

    @Override
    public boolean accepts(int index) {
        return index == 6;
    }
}
