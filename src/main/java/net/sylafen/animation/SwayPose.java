/*
 * Describes a short pose sequence on playerModelStar that moves index 1 to one side, then the
 * other, then back. The button test accepts only 0 until FullBodyPose returns cached indices.
 */
package net.sylafen.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import net.sylafen.curves.animation.Animator;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class SwayPose extends Animator {
    public SwayPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // The group sets indices 0 and 2 to 0 and index 1 to 0.2. Index 1 then goes to -0.2 with
        // option 4 at 0, then back to 0, all with 300. PlantPose uses the same pattern with ±0.05.
        return Controller.sequence().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 0, 300.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 1, 300.0F).target(0.2F))
                .add(PoseKeyframe.create(playerModelStar, 2, 300.0F).target(0.0F))
                .endGroup().add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 1, 300.0F).target(-0.2F).withOption(4, 0.0F))
                .add(PoseKeyframe.create(playerModelStar, 1, 300.0F).target(0.0F));
    }

    @Override
    public boolean accepts(int buttons) {
        int[] fullbody = FullBodyPose.getCachedIndices();
        if (fullbody != null) {
            return (buttons & 1) != 0;
        }
        // Without a cache, only 0 passes. With one, any odd value passes.
        return buttons == 0;
    }
}
