/*
 * Synchronized counter that hands out consecutive ints from a start value and can be reset to that
 * start.
 */
package unnamed;

public class SequenceCounter {

    private int initial;
    private int current;

    public SequenceCounter(int start)
    {
        this.initial = start;
        this.current = start;
    }

    /**
     * Returns the value before incrementing, so a counter started at 5 yields 5, then 6.
     */
    public synchronized int next() {
        int res = current;
        this.current++;
        return res;
    }
    public synchronized void reset() {
        current = initial;
    }

    public int getCurrent() {
        return current;
    }
}
