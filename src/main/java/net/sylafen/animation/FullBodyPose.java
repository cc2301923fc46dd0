/*
 * Runs two sequences side by side under a parallel root on modelBipedMain. The first snaps indices
 * 0 and 1 to zero, swings index 2 to 30 degrees, repeats a swing to -30 degrees and settles it at
 * zero. The second moves indices 9 and 6 together to opposite targets, repeats them with the
 * targets swapped, and returns both to zero. A static index array is kept alongside the animator.
 */
package net.sylafen.animation;

import net.sylafen.curves.animation.Animator;
import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.PoseKeyframe;
import unnamed.EntityPlayer;
import unnamed.PlayerModel2;

public class FullBodyPose extends Animator {
    /**
     * Static, so one array is shared by every FullBodyPose. It stays null until setCachedIndices
     * is called, and the setter stores the caller's reference as given, without copying it.
     */
    private static int[] cachedIndices;

    public static int[] getCachedIndices() {
        return cachedIndices;
    }

    public static void setCachedIndices(int[] indices) {
        cachedIndices = indices;
    }

    public FullBodyPose(EntityPlayer player, PlayerModel2 modelBipedMain, PlayerModel2 modelLeftArm, PlayerModel2 modelRightArm) {
        super(player, modelBipedMain, modelLeftArm, modelRightArm);
    }

    @Override
    public Controller createController(EntityPlayer player, PlayerModel2 modelBipedMain) {
        Controller controllerBuilder = Controller.parallel();
        controllerBuilder.beginSequence()
            .add(PoseKeyframe.instant(modelBipedMain, 0).angle(0))
            .add(PoseKeyframe.instant(modelBipedMain, 1).angle(0))
            .add(PoseKeyframe.timed(modelBipedMain, 2, 1000).angle((float) (30*(Math.PI/180))))
            .add((PoseKeyframe) PoseKeyframe.timed(modelBipedMain, 2, 2000).angle((float) (-30*(Math.PI/180))).repeat(3, 0))
            .add(PoseKeyframe.timed(modelBipedMain, 2, 500).angle(0))
            .end()

            // runs alongside the first sequence
            .beginSequence()
            .beginParallel()
            .add(PoseKeyframe.timed(modelBipedMain, 9, 1000).angle(-1.2707963f))
            .add(PoseKeyframe.timed(modelBipedMain, 6, 1000).angle(-1.8707964f))
            .end()
            .beginParallel()
            .add((PoseKeyframe) PoseKeyframe.timed(modelBipedMain, 9, 1000).angle(-1.8707964f).repeat(7, 0))
            .add((PoseKeyframe) PoseKeyframe.timed(modelBipedMain, 6, 1000).angle(-1.2707963f).repeat(7, 0))
            .end()
            .beginParallel()
            .add(PoseKeyframe.timed(modelBipedMain, 9, 500).angle(0))
            .add(PoseKeyframe.timed(modelBipedMain, 6, 500).angle(0))
            .end()
            .end();
        return controllerBuilder;
    }

    @Override
    public boolean accepts(int index) {
        return index == 0 || index == 9 || index == 6;
    }

}
