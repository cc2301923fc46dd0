package net.sylafen.curves.animation;

import net.sylafen.curves.engine.AnimatorListener;
import net.sylafen.curves.engine.Event;

/**
 * Observes the timeline for completion events and marks the owning animator
 * as finished.
 */
class CompletionListener implements AnimatorListener {

    final Animator owner;

    private CompletionListener(Animator anim) {
        owner = anim;
    }

    @Override
    public void onEvent(int eventType, Event e) {
        String[] ES = Animator.getStringTable();
        if (ES == null && eventType == 8) {
            owner.finished = true;
        }
    }

    CompletionListener(Animator anim, Marker marker) {
        this(anim);
    }
}
