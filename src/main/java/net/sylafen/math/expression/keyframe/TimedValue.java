/*
 * Pairs a keyframe with its own separate time value.
 */
package net.sylafen.math.expression.keyframe;

public class TimedValue {
    public Keyframe keyframe;
    public double time;

    public TimedValue(Keyframe keyframe, double time) {
        this.keyframe = keyframe;
        this.time = time;
    }
}
