/*
 * Builds a pose animation for one player model as a sequence of three parallel groups. The first
 * group moves channel 16 to -1.4, channel 19 to -0.4 and channel 4 to 0.2 over 400 ms. The second
 * keeps channel 16 at -1.4 for 2000 ms. The third brings all three back to 0 over 400 ms, for 2800
 * ms in all.
 */
package net.sylafen.curves;

import net.sylafen.curves.animation.Animator;
import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

/**
 * Bends both legs forward and leans the body a little, holds the pose for two seconds, then stands up again.
 */
public class KneelPose extends Animator {
    public KneelPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // Each returning keyframe reads its channel's value when its group begins, so it starts
        // from wherever the pose stands at that moment.
        return Controller.sequence().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 16, 400.0F).target(-1.4F))
                .add(PoseKeyframe.create(playerModelStar, 19, 400.0F).target(-0.4F))
                .add(PoseKeyframe.create(playerModelStar, 4, 400.0F).target(0.2F)).endGroup().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 16, 2000.0F).target(-1.4F))
                .endGroup().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 16, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 19, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 4, 400.0F).target(0.0F)).endGroup();
    }

    @Override
    public boolean accepts(int channel) {
        // Answers true only for channels 3, 15 and 18, none of which this animation writes.
        return channel == 3 || channel == 15 || channel == 18;
    }
}
