/*
 * Defines a single-keyframe pose: a sequence holding one keyframe that moves index 6 of
 * playerModelStar to about -π/2. The keyframe uses the argument 400 and sets option 1 to 1000.
 */
package net.sylafen.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import net.sylafen.curves.animation.Animator;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class LiftPose extends Animator {
    public LiftPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        return Controller.sequence().add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 6, 400.0F).target(-1.5707964F).withOption(1, 1000.0F));
    }

    @Override
    public boolean accepts(int buttons) {
        int[] fullbody = FullBodyPose.getCachedIndices();

        if (fullbody != null) {
            // Once the cache is non-null, 6 itself is rejected because 6 & 1 is 0. Odd values such
            // as 1 or 9 pass instead.
            return (buttons & 1) != 0;
        }
        return buttons == 6;
    }
}
