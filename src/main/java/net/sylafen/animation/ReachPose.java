/*
 * Describes a pose as a two-group keyframe sequence on playerModelStar ending with one ungrouped
 * keyframe. The button test accepts 6 or 0, or odd values once FullBodyPose holds cached indices.
 */
package net.sylafen.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import net.sylafen.curves.animation.Animator;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class ReachPose extends Animator {
    public ReachPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // The first group sends index 6 to -π and indices 0, 1 and 2 to 0 with 400. The second
        // group moves index 6 to -(π − 2) and index 0 to π − 2 with 300 and option 11 at 0. Only
        // index 6 is zeroed at the end, so index 0 keeps its π − 2 target.
        return Controller.sequence().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 6, 400.0F).target(-3.1415927F))
                .add(PoseKeyframe.create(playerModelStar, 0, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 1, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 2, 400.0F).target(0.0F))
                .endGroup().beginGroup()
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 6, 300.0F).target(-1.1415927F).withOption(11, 0.0F))
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 0, 300.0F).target(1.1415927F).withOption(11, 0.0F)).endGroup()
                .add(PoseKeyframe.create(playerModelStar, 6, 600.0F).target(0.0F));
    }

    @Override
    public boolean accepts(int buttons) {
        int[] fullbody = FullBodyPose.getCachedIndices();

        if (fullbody != null) {
            return (buttons & 1) != 0;
        }
        // Without a cache, 6 and 0 pass. With a cache, both fail because they are even.
        return buttons == 6 || buttons == 0;
    }
}
