/*
 * Keeps smoothed floats in static arrays shared by all callers. create hands out the next slot
 * index, and interpolate moves that slot's stored value toward a target by the time elapsed since
 * the slot's last call. Both methods are synchronized on the class, so growth in create and
 * updates in interpolate don't interleave.
 */
package app.uniform;

import java.util.Arrays;

/**
 * Smoothing slots for expressions: each slot follows its input over time, rising with one time
 * constant and falling with another (in seconds).
 */
public class Interpolation {
    private static float[] values = new float[16];
    private static long[] times = new long[16];
    private static int count;

    public static synchronized int create() {
        if (count >= values.length) {
            // The arrays double from count, which equals their length here, so 16 slots grow to
            // 32; indices already handed out stay valid.
            values = Arrays.copyOf(values, count * 2);
            times = Arrays.copyOf(times, count * 2);
        }
        // A negative time marks a slot never read, so its first interpolate stores and returns the
        // target unchanged.
        times[count] = -1L;
        return count++;
    }

    public static synchronized float interpolate(int slot, float target, float timeUp, float timeDown) {
        long now = System.nanoTime();
        if (times[slot] < 0L) {
            times[slot] = now;
            values[slot] = target;
            return target;
        }
        float current = values[slot];
        float seconds = (now - times[slot]) / 1.0E9F;
        float time = (target > current) ? timeUp : timeDown;
        if (time <= 0.0F) {
            current = target;
        } else {
            // Exponential approach: moving from 0 toward 10 with a time constant of 1 and 1 s
            // elapsed covers 1 - e^-1, about 63% of the gap, and gives about 6.3.
            current += (target - current) * (1.0F - (float) Math.exp(-seconds / time));
        }
        times[slot] = now;
        values[slot] = current;
        return current;
    }
}
