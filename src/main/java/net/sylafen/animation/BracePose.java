/*
 * Builds a two-keyframe controller for one pose on playerModelStar and decides from a button value
 * whether the pose applies. The button test changes once FullBodyPose holds cached indices.
 */
package net.sylafen.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import net.sylafen.curves.animation.Animator;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class BracePose extends Animator {
    public BracePose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // Both keyframes go into Controller.parallel() with the argument 2000. Index 0 targets
        // about -π/12 and index 1 about 19π/24. Option 1 is set to 1000 on the result of the add
        // chain, and the result is then cast to Controller.
        return (Controller) Controller.parallel().add(PoseKeyframe.create(playerModelStar, 0, 2000.0F).target(-0.2617994F)).add(PoseKeyframe.create(playerModelStar, 1, 2000.0F).target(2.4870942F)).withOption(1, 1000.0F);
    }

    @Override
    public boolean accepts(int buttons) {
        // With any non-null cached array, even an empty one, only the low bit counts: 3 passes and
        // 0 fails. Without a cached array, only exactly 0 passes.
        int[] fullbody = FullBodyPose.getCachedIndices();
        if (fullbody != null) {
            return (buttons & 1) != 0;
        }
        return buttons == 0;
    }
}
