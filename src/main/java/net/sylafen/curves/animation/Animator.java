/*
 * Drives animation for three player models that share one Timeline. The constructor builds a
 * controller for each model through the subclass factory and adds it to that timeline. Only the
 * primary model's controller gets a CompletionListener, which sets finished when its completion
 * event arrives. resetState writes the buffered channel samples onto all three models. On death it
 * also starts the timeline and captures the primary model's channels, so the next reset copies
 * them to each model for the groups the subclass accepts.
 */
package net.sylafen.curves.animation;

import net.sylafen.curves.engine.Controller;
import net.sylafen.curves.engine.Timeline;

import unnamed.Entity2;
import unnamed.EntityPlayer;
import unnamed.GameClient;
import unnamed.PlayerModel2;

/**
 * Class that interacts with a player's animation-related data, managing the animation state.
 */
public abstract class Animator {

    private PlayerModel2 primaryState;
    private PlayerModel2 secondaryState;
    private PlayerModel2 tertiaryState;
    boolean finished;
    public Timeline tracker;
    private SampleBuffer samples;
    private static String[] stringTable = null;

    public Animator(EntityPlayer parent, PlayerModel2 mainPlayer, PlayerModel2 secondPlayer, PlayerModel2 thirdPlayer) {
        String[] ES = getStringTable();
        finished = false;
        // The timeline and buffer must exist before the attachListener calls below, because each
        // call adds a controller to tracker.
        tracker = new Timeline();
        samples = new SampleBuffer(this);
        primaryState = mainPlayer;
        secondaryState = secondPlayer;
        tertiaryState = thirdPlayer;
        attachListener(parent, primaryState, true);
        attachListener(parent, secondaryState, false);
        attachListener(parent, tertiaryState, false);
        if(Entity2.current() != null) {
            setStringTable(new String[2]);
        }
    }

    /**
     * Only the call with lastState true, the primary one, registers a completion listener, so
     * finished follows that one controller.
     */
    void attachListener(EntityPlayer client, PlayerModel2 checkToken, boolean lastState) {
        Controller b = (Controller) createController(client, checkToken).addTo(tracker);
        if (lastState) {
            b.setListener(new CompletionListener(this, null));
        }
    }

    public abstract Controller createController(EntityPlayer client, PlayerModel2 player);

    /**
     * SampleBuffer passes the first channel of each group of three (0, 3, 6 and so on up to 18)
     * and skips writing that group when this returns false.
     */
    public abstract boolean accepts(int channel);

    public void resetState(boolean isDeath, PlayerModel2 player) {

        // The apply calls run before capture, so the first reset allocates the buffer's 20 slots
        // before capture writes into them.
        samples.apply(primaryState);

        String[] ES = getStringTable();
        samples.apply(secondaryState);
        samples.apply(tertiaryState);

        if (ES != null) {
            if (!isDeath) {
                player.rightLeg.rotateAngleZ = 0f;
            }
            Entity2.mark(checkKey);
            return;
        }

        if (isDeath) {
            tracker.start(GameClient.animationManager);
            samples.capture(primaryState);
        }

        // Parts whose Z rotation is zero on the primary state get it cleared on the given player too.
        if (primaryState.head.rotateAngleZ == 0f) {
            player.head.rotateAngleZ = 0f;
        }

        if (primaryState.headwear.rotateAngleZ == 0f) {
            player.headwear.rotateAngleZ = 0f;
        }

        if (primaryState.leftLeg.rotateAngleZ == 0f) {
            player.leftLeg.rotateAngleZ = 0f;
        }

        if (primaryState.rightLeg.rotateAngleZ == 0f) {
            player.rightLeg.rotateAngleZ = 0f;
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public static void setStringTable(String[] stringTable) {
        Animator.stringTable = stringTable;
    }

    public static String[] getStringTable() {
        return Animator.stringTable;
    }

    private static final String checkKey = "";
}
