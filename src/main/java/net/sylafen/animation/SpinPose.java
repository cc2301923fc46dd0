/*
 * Defines a pose made of two keyframes run through Controller.parallel() on playerModelStar. The
 * button test accepts 0, or odd values when FullBodyPose has cached indices.
 */
package net.sylafen.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import net.sylafen.curves.animation.Animator;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class SpinPose extends Animator {
    public SpinPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // Index 1 targets a full 2π with 7500, ten times the 750 used for the small -0.05 move on
        // index 0. The move on index 0 also sets option 9 to 0.
        return Controller
                .parallel()
                .add(PoseKeyframe.create(playerModelStar, 1, 7500.0F).target(6.2831855F))
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 0, 750.0F).target(-0.05F).withOption(9, 0.0F));
    }

    @Override
    public boolean accepts(int buttons) {
        int[] fullbody = FullBodyPose.getCachedIndices();
        if (fullbody != null) {
            return (buttons & 1) != 0;
        }
        return buttons == 0;
    }
}
