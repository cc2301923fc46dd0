/*
 * Builds a pose sequence on playerModelStar: an opening group, then three single keyframes on
 * index 1 outside any group, then a closing group. The button test allows 0 or 9, or any odd value
 * when FullBodyPose returns cached indices.
 */
package net.sylafen.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import net.sylafen.curves.animation.Animator;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class PlantPose extends Animator {
    public PlantPose(EntityPlayer player, PlayerModel2 playerModelStar, PlayerModel2 playerModelLStar, PlayerModel2 playerModelRStar) {
        super(player, playerModelStar, playerModelLStar, playerModelRStar);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 playerModelStar) {
        // The opening group moves index 0 to 0.2 and indices 1 and 2 to 0, using 1000. With 400,
        // it moves index 9 to -(π − 0.8) and index 11 to -1. Index 1 then steps to 0.05, then to
        // -0.05 with option 4 at 0, then back to 0, each with 300. The closing group zeroes
        // indices 0, 9 and 11.
        return Controller
                .sequence().beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 0, 1000.0F).target(0.2F))
                .add(PoseKeyframe.create(playerModelStar, 1, 1000.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 2, 1000.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 9, 400.0F).target(-2.3415928F))
                .add(PoseKeyframe.create(playerModelStar, 11, 400.0F).target(-1.0F))
                .endGroup().add(PoseKeyframe.create(playerModelStar, 1, 300.0F).target(0.05F))
                .add((PoseKeyframe) PoseKeyframe.create(playerModelStar, 1, 300.0F).target(-0.05F).withOption(4, 0.0F))
                .add(PoseKeyframe.create(playerModelStar, 1, 300.0F).target(0.0F)).beginGroup()
                .add(PoseKeyframe.create(playerModelStar, 0, 500.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 9, 600.0F).target(0.0F))
                .add(PoseKeyframe.create(playerModelStar, 11, 600.0F).target(0.0F)).endGroup();
    }

    @Override
    public boolean accepts(int buttons) {
        int[] fullbody = FullBodyPose.getCachedIndices();

        if (fullbody != null) {
            return (buttons & 1) != 0;
        }
        // Without a cache, only 0 and 9 pass, so 6 is rejected here.
        return buttons == 0 || buttons == 9;
    }
}
