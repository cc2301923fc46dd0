/*
 * Builds a pose animation for one player model as a sequence of three parallel groups. Channel 1
 * moves to 0.5 and channel 4 to 0.4 over 600 ms. Channel 1 is then kept at 0.5 for 2000 ms. Both
 * channels then return to 0 over 600 ms, so one run lasts 600 + 2000 + 600 = 3200 ms.
 */
package net.sylafen.curves;

import net.sylafen.curves.animation.Animator;
import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

/**
 * Drops the head and rounds the body forward, holds it for two seconds, then straightens up.
 */
public class SlouchPose extends Animator {
    public SlouchPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        return Controller.sequence().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 1, 600.0F).target(0.5F))
                .add(PoseKeyframe.create(playerModelStar, 4, 600.0F).target(0.4F)).endGroup().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 1, 2000.0F).target(0.5F))
                .endGroup().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 1, 600.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 4, 600.0F).target(0.0F)).endGroup();
    }

    @Override
    public boolean accepts(int channel) {
        // Answers true only for channels 0 and 3; channel 3 is not among those this animation
        // writes.
        return channel == 0 || channel == 3;
    }
}
