package net.sylafen.curves.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of events run one after another (a sequence) or all at once (parallel). Groups nest:
 * beginSequence, beginParallel and beginGroup (a parallel group) open a child group that the
 * following adds go to, and end / endGroup close it.
 */
public class Controller extends Event {
    private final boolean parallel;
    private final List<Event> children = new ArrayList<Event>();
    private final Controller parent;

    private Controller(boolean parallel, Controller parent) {
        this.parallel = parallel;
        this.parent = parent;
    }

    public static Controller sequence() {
        return new Controller(false, null);
    }

    public static Controller parallel() {
        return new Controller(true, null);
    }

    public Controller add(Event event) {
        children.add(event);
        // Lengths are read when a child is added; a later change to a child's delay or repeats
        // does not reach this group.
        updateDuration();
        return this;
    }

    public Controller beginSequence() {
        // The new child is the last entry just added, so last() returns it and the following adds
        // go into it.
        return add(new Controller(false, this)).last();
    }

    public Controller beginParallel() {
        return add(new Controller(true, this)).last();
    }

    public Controller beginGroup() {
        return beginParallel();
    }

    public Controller end() {
        // At the top level this returns the root itself, so an unmatched end stays on the root.
        return (parent != null) ? parent : this;
    }

    public Controller endGroup() {
        return end();
    }

    /** Puts this controller on the timeline, to run once the timeline is started. */
    public Event addTo(Timeline timeline) {
        timeline.add(this);
        return this;
    }

    private Controller last() {
        return (Controller) children.get(children.size() - 1);
    }

    private void updateDuration() {
        float total = 0.0F;
        for (Event child : children) {
            float length = child.getFullDuration();
            // For example, children of 400 and 2000 ms give 2400 in a sequence and 2000 in a
            // parallel group.
            total = parallel ? Math.max(total, length) : total + length;
        }
        duration = total;
        if (parent != null) {
            // Climbs to the root, so every enclosing group's length stays current.
            parent.updateDuration();
        }
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected void seek(float position) {
        float offset = 0.0F;
        for (Event child : children) {
            // In a sequence, children that start after position are not rendered yet, so each
            // keyframe reads its start value only when reached. In a parallel group offset stays 0
            // and every child runs.
            if (position < offset) {
                break;
            }
            // Earlier children keep being rendered past their end, which holds them at their final
            // value.
            child.render(position - offset);
            if (!parallel) {
                offset += child.getFullDuration();
            }
        }
    }
}
