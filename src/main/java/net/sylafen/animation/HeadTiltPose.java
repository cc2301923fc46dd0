/*
 * Builds a sequence holding one parallel step in which indices 6 through 11 of modelBipedMain all
 * move over 400, then sets repeat on the whole sequence; accepts claims only indices 9 and 6.
 */
package net.sylafen.animation;

import net.sylafen.curves.animation.Animator;
import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class HeadTiltPose extends Animator {

    public HeadTiltPose(EntityPlayer player, PlayerModel2 modelBipedMain, PlayerModel2 modelLeftArm, PlayerModel2 modelRightArm) {
        super(player, modelBipedMain, modelLeftArm, modelRightArm);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 modelBipedMain) {
        Controller controllerBuilder = Controller.sequence();
        controllerBuilder.beginParallel()
                .add(PoseKeyframe.timed(modelBipedMain, 6, 400).angle(-0.3f))
                .add(PoseKeyframe.timed(modelBipedMain, 7, 400).angle(0f))
                .add(PoseKeyframe.timed(modelBipedMain, 8, 400).angle((float) (-67.5 * (Math.PI/180))))
                .add(PoseKeyframe.timed(modelBipedMain, 9, 400).angle(-0.3f))
                .add(PoseKeyframe.timed(modelBipedMain, 10, 400).angle(0f))
                .add(PoseKeyframe.timed(modelBipedMain, 11, 400).angle((float) (45 * (Math.PI/180))))
                .end();

        // Called on the sequence controller itself rather than on a keyframe, so the repeat covers
        // the whole parallel group built above.
        controllerBuilder.repeat(1, 2000);
        return controllerBuilder;
    }

    @Override
    public boolean accepts(int index) {
        return index == 9 || index == 6;
    }
}
