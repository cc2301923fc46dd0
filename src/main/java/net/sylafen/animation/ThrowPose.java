/*
 * Builds a three-group keyframe sequence on playerModelStar. As a side effect, when
 * Entity2.getCurrent() is non-null, it also writes FullBodyPose's shared cached indices. Every
 * pose class shown here reads that cache in accepts and switches to the odd-value rule when it is
 * non-null. So calling createController here can change which button values the other poses accept
 * afterwards.
 */
package net.sylafen.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import net.sylafen.curves.animation.Animator;
import unnamed.Entity2;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class ThrowPose extends Animator {
    public ThrowPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // The first group matches IdlePose's, except that index 6 goes to -(π/2 − 0.8) and index
        // 11 is left alone. The second group moves index 0 to 0.2 and index 6 to -(π/2 − 0.2) with
        // 100 and option 18 at 0. The last group zeroes indices 0, 9, 10, 6 and 7.
        Controller controller = Controller.sequence().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 0, 400.0F).target(0.4F))
                .add(PoseKeyframe.create(playerModelStar, 1, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 2, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 9, 400.0F).target(-2.8274333F))
                .add(PoseKeyframe.create(playerModelStar, 10, 400.0F).target(-1.5707964F))
                .add(PoseKeyframe.create(playerModelStar, 6, 400.0F).target(-0.77079636F))
                .add(PoseKeyframe.create(playerModelStar, 7, 400.0F).target(-1.0707964F)).endGroup().beginGroup()
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 0, 100.0F).target(0.2F).withOption(18, 0.0F))
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 6, 100.0F).target(-1.3707963F).withOption(18, 0.0F)).endGroup().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 0, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 9, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 10, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 6, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 7, 400.0F).target(0.0F)).endGroup();
        // The controller is built before this check, so it does not depend on the cache. A new
        // int[2] holds two zeros, and only its non-null state matters to the accepts methods
        // shown. For example, 6 is accepted before the array is stored and rejected once
        // getCachedIndices returns it.
        if (Entity2.getCurrent() != null) {
            FullBodyPose.setCachedIndices(new int[2]);
        }
        return controller;
    }

    @Override
    public boolean accepts(int buttons) {
        int[] fullbody = FullBodyPose.getCachedIndices();

        if (fullbody != null) {
            // With a cache, odd values pass. Without one, 0, 9 and 6 pass.
            return (buttons & 1) != 0;
        }
        return buttons == 0 || buttons == 9 || buttons == 6;
    }
}
