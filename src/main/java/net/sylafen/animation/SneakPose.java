/*
 * Describes a pose as three keyframe groups on playerModelStar touching indices 8, 11, 6 and 9.
 * The button test takes 6 or 9, or odd values once FullBodyPose returns a non-null array.
 */
package net.sylafen.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import net.sylafen.curves.animation.Animator;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class SneakPose extends Animator {
    public SneakPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // The first group sends indices 8 and 11 to ±(π − 0.5) with 400. The second group moves
        // indices 6 and 9 to -0.6 with the shorter 150 and option 11 at 0. The last group returns
        // all four indices to 0, so no index is left away from zero.
        return Controller.sequence().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 8, 400.0F).target(2.6415927F))
                .add(PoseKeyframe.create(playerModelStar, 11, 400.0F).target(-2.6415927F))
                .endGroup().beginGroup()
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 6, 150.0F).target(-0.6F).withOption(11, 0.0F))
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 9, 150.0F).target(-0.6F).withOption(11, 0.0F))
                .endGroup().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 8, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 11, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 6, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 9, 400.0F).target(0.0F)).endGroup();
    }

    @Override
    public boolean accepts(int buttons) {
        int[] fullbody = FullBodyPose.getCachedIndices();

        if (fullbody != null) {
            return (buttons & 1) != 0;
        }
        // When the cache is non-null, 9 still passes but 6 fails because 6 & 1 is 0.
        return buttons == 6 || buttons == 9;
    }
}
