package net.sylafen.curves.engine;

/**
 * Finds the value at pos (0 to 1) along a path through the first numValues values.
 */
public interface Interpolator {
    float interpolate(float pos, float[] values, int numValues);
}
