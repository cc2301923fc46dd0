/*
 * Describes a pose as a three-group keyframe sequence on playerModelStar, plus a button test. The
 * test reads the indices cached by FullBodyPose, which ThrowPose.createController can fill.
 * Indices 7 and 10 always receive mirrored targets, so the two sides stay symmetric.
 */
package net.sylafen.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import net.sylafen.curves.animation.Animator;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class CrouchPose extends Animator {
    public CrouchPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // The first group moves indices 6 and 9 to about -π/2, and 7 and 10 to ∓(π/4 − 0.25), each
        // with 400. The second group eases 7 and 10 to ∓(π/4 − 0.4) with 100 and option 11 at 0.
        // The cast narrows withOption's result so that add accepts it. The last group sends all
        // four indices back to 0.
        return Controller.sequence().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 6, 400.0F).target(-1.5707964F))
                .add(PoseKeyframe.create(playerModelStar, 9, 400.0F).target(-1.5707964F))
                .add(PoseKeyframe.create(playerModelStar, 7, 400.0F).target(-0.5353982F))
                .add(PoseKeyframe.create(playerModelStar, 10, 400.0F).target(0.5353982F))
                .endGroup().beginGroup()
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 7, 100.0F).target(-0.38539818F).withOption(11, 0.0F))
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 10, 100.0F).target(0.38539818F).withOption(11, 0.0F))
                .endGroup().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 6, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 9, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 7, 400.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 10, 400.0F).target(0.0F)).endGroup();
    }

    @Override
    public boolean accepts(int buttons) {
        // A non-null cache makes only odd values pass, so 9 passes and 6 fails. Without a cache,
        // only exactly 6 or 9 passes.
        int[] fullbody = FullBodyPose.getCachedIndices();

        if (fullbody != null) {
            return (buttons & 1) != 0;
        }
        return buttons == 6 || buttons == 9;
    }
}
