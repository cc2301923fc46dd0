/*
 * Describes a pose as a keyframe sequence of three groups on playerModelStar, plus a button test.
 * The button test switches to an odd-value rule whenever FullBodyPose returns a non-null cached
 * array. Its first and last groups match ThrowPose's except for the targets of index 6 and index
 * 11.
 */
package net.sylafen.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import net.sylafen.curves.animation.Animator;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class IdlePose extends Animator {
    public IdlePose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // The first group sets eight indices with 400. Index 0 goes to 0.4, indices 1 and 2 to 0,
        // index 9 to about -0.9π, index 10 to -π/2 and index 11 to π/4. Indices 6 and 7 go to
        // -(π/2 − 0.2) and -(π/2 − 0.5). The middle group targets the same 0.4 on index 0, with
        // 100 and option 18 at 0. The last group zeroes indices 0, 9, 10, 6 and 7, but not 11,
        // which keeps its π/4 target.
        return Controller
                .sequence().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 0, 400.0F).target(0.4F))
                .add(PoseKeyframe.create(playerModelStar, 1, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 2, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 9, 400.0F).target(-2.8274333F))
                .add(PoseKeyframe.create(playerModelStar, 10, 400.0F).target(-1.5707964F))
                .add(PoseKeyframe.create(playerModelStar, 11, 400.0F).target(0.7853982F))
                .add(PoseKeyframe.create(playerModelStar, 6, 400.0F).target(-1.3707963F))
                .add(PoseKeyframe.create(playerModelStar, 7, 400.0F).target(-1.0707964F))
                .endGroup().beginGroup()
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 0, 100.0F).target(0.4F).withOption(18, 0.0F))
                .endGroup().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 0, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 9, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 10, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 6, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 7, 400.0F).target(0.0F))
                .endGroup();
    }

    @Override
    public boolean accepts(int buttons) {
        int[] fullbody = FullBodyPose.getCachedIndices();

        if (fullbody != null) {
            return (buttons & 1) != 0;
        }
        // Without a cache, the values 0, 6 and 9 pass, and any other value, such as 7, fails.
        return buttons == 0 || buttons == 9 || buttons == 6;
    }
}
