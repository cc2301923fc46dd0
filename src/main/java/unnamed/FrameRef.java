package unnamed;

/**
 * One frame of a sprite's animation: the page it shows and how many ticks it stays, -1 for the
 * animation's default time.
 */
public class FrameRef {
    private final int index;
    private final int time;

    public FrameRef(int index, int time) {
        this.index = index;
        this.time = time;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Check this first, since getTime returns -1 when there is no time of its own.
     */
    public boolean hasTime() {
        return this.time != -1;
    }

    public int getTime() {
        return this.time;
    }
}
