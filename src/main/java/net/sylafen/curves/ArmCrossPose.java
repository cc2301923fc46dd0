/*
 * Builds a pose animation for one player model as a sequence of three parallel groups. The first
 * group moves channels 7, 10, 6 and 9 to their targets over 400 ms. The second keeps channel 7 at
 * -0.9 for 2000 ms. The third returns all four channels to 0 over 400 ms. Because each group lasts
 * as long as its longest keyframe, the whole run takes 400 + 2000 + 400 = 2800 ms.
 */
package net.sylafen.curves;

import net.sylafen.curves.animation.Animator;
import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

/**
 * Folds both arms across the chest, holds them there for two seconds, then lowers them.
 */
public class ArmCrossPose extends Animator {
    public ArmCrossPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // Each beginGroup opens a parallel child of the root sequence and each endGroup climbs
        // back to it, so the root is what is returned. Channels 10, 6 and 9 are not written during
        // the middle group.
        return Controller.sequence().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 7, 400.0F).target(-0.9F))
                .add(PoseKeyframe.create(playerModelStar, 10, 400.0F).target(-0.9F))
                .add(PoseKeyframe.create(playerModelStar, 6, 400.0F).target(-0.6F))
                .add(PoseKeyframe.create(playerModelStar, 9, 400.0F).target(0.6F)).endGroup().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 7, 2000.0F).target(-0.9F))
                .endGroup().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 7, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 10, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 6, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 9, 400.0F).target(0.0F)).endGroup();
    }

    @Override
    public boolean accepts(int channel) {
        // Answers true only for channels 6 and 9, two of the four channels this animation writes.
        return channel == 6 || channel == 9;
    }
}
