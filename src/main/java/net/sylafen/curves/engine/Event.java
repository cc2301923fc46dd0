package net.sylafen.curves.engine;

/**
 * Something that runs over time (times in milliseconds): it waits for its delay, runs for its
 * duration, then repeats as often as asked, after a pause each time, going back and forth when
 * set to do so.
 */
public abstract class Event {
    public static final int BEGIN = 1;
    public static final int COMPLETE = 8;

    protected float delay;
    protected float duration;
    private int repeatCount;
    private float repeatDelay;
    private boolean backAndForth;
    private AnimatorListener listener;
    private boolean begun;
    private boolean complete;

    /** Runs the event count more times, waiting delay before each. */
    public Event repeat(int count, float delay) {
        this.repeatCount = count;
        this.repeatDelay = delay;
        this.backAndForth = false;
        return this;
    }

    /** Like {@link #repeat}, but every second run goes backwards, back to where the event began. */
    public Event withOption(int count, float delay) {
        repeat(count, delay);
        this.backAndForth = true;
        return this;
    }

    public Event setListener(AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public float getFullDuration() {
        // For example, delay 100, duration 400, two repeats with 50 between gives 100 + 400*3 +
        // 50*2 = 1400 ms.
        return delay + duration * (repeatCount + 1) + repeatDelay * repeatCount;
    }

    public boolean isComplete() {
        return complete;
    }

    /** Called when the event begins, before its first step. */
    protected abstract void initialize();

    /** Sets the state at the given time within one run (0 to duration). */
    protected abstract void seek(float position);

    /** Sets the state at the given time since the event was started. */
    public void render(float time) {
        // Before the delay nothing is set, not even the start value.
        if (time < delay) {
            return;
        }
        // initialize and BEGIN run only on the first render at or past the delay, never again.
        if (!begun) {
            begun = true;
            initialize();
            notify(BEGIN);
        }
        float rest = time - delay;
        int iteration;
        float position;
        // At or past the full length the last run is pinned at its end, so a large time step
        // cannot stop short of it.
        boolean done = time >= getFullDuration();
        if (done) {
            iteration = repeatCount;
            position = duration;
        } else {
            float period = duration + repeatDelay;
            // With no duration and no pause there is nothing to divide by, so it goes straight to
            // the last run. For example, duration 400, pause 50 and rest 500 give run 1 at
            // position 50. In a pause the value holds at the run's end.
            iteration = (period > 0.0F) ? Math.min((int) (rest / period), repeatCount) : repeatCount;
            position = Math.min(duration, rest - iteration * period);
        }
        // Odd runs go backwards; with an odd repeat count the last run ends at position 0, where
        // the event began.
        boolean backwards = backAndForth && iteration % 2 == 1;
        seek(backwards ? duration - position : position);
        // The complete flag makes COMPLETE fire once, after the final seek.
        if (done && !complete) {
            complete = true;
            notify(COMPLETE);
        }
    }

    private void notify(int eventType) {
        if (listener != null) {
            listener.onEvent(eventType, this);
        }
    }
}
