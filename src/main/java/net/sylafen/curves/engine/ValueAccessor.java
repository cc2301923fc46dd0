package net.sylafen.curves.engine;

/**
 * Reads and writes the animated values of a target; a channel names which values.
 */
public interface ValueAccessor {
    /** Fills values with the channel's current values and answers how many there are. */
    int readValues(Object target, int channel, float[] values);

    /**
     * PoseKeyframe writes one value in a one-slot array per call.
     */
    void writeValues(Object target, int channel, float[] values);
}
