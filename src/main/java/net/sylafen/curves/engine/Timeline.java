package net.sylafen.curves.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs events on a clock. A timeline holds events and, once started on another timeline (the
 * client's animation manager), is advanced by it every frame until all its events complete.
 */
public class Timeline {
    private final List<Event> events = new ArrayList<Event>();
    private final List<Timeline> running = new ArrayList<Timeline>();
    private float time;
    private boolean started;

    public void add(Event event) {
        events.add(event);
    }

    /** Lets the manager advance this timeline; starting again does nothing. */
    public void start(Timeline manager) {
        // Keeps this timeline from being added twice to a manager's running list.
        if (!started) {
            started = true;
            manager.running.add(this);
        }
    }

    /** Advances the clock by delta milliseconds and brings every event to the new time. */
    public void update(float delta) {
        // Events receive the total time since the first update, not the step.
        time += delta;
        for (Event event : events) {
            event.render(time);
        }
        for (int i = 0; i < running.size(); i++) {
            Timeline timeline = running.get(i);
            timeline.update(delta);
            if (timeline.isFinished()) {
                // Stepping i back after a removal keeps the timeline that moved into slot i from
                // being skipped.
                running.remove(i--);
            }
        }
    }

    public boolean isFinished() {
        for (Event event : events) {
            if (!event.isComplete()) {
                return false;
            }
        }
        // A timeline with no events and nothing running counts as finished, so its manager drops
        // it after one update.
        return running.isEmpty();
    }
}
