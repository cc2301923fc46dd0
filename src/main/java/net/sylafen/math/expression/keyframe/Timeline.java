/*
 * Holds three lists of Keyframe objects and reports the length as the largest of the three sums of
 * keyframe times.
 */
package net.sylafen.math.expression.keyframe;

import java.util.ArrayList;
import java.util.List;

public class Timeline {
    public List primary;
    public List secondary;
    public List tertiary;

    public Timeline(List primary, List secondary, List tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public Timeline() {
        primary = new ArrayList();
        secondary = new ArrayList();
        tertiary = new ArrayList();
    }

    /**
     * Each list's times are summed rather than taking its last time. For example, primary 1 and 2,
     * secondary 4 and an empty tertiary give max(3, 4, 0) = 4, and three empty lists give 0.
     */
    public double getLength() {
        double primaryTime = 0;
        for (Object o : primary) {
            // Every element must be a Keyframe with a non-null time, or the cast or the unboxing
            // throws.
            Keyframe keyframe = (Keyframe) o;
            primaryTime += keyframe.getTime();
        }
        double secondaryTime = 0;
        for (Object o : secondary) {
            Keyframe keyframe = (Keyframe) o;
            secondaryTime += keyframe.getTime();
        }
        double tertiaryTime = 0;
        for (Object o : tertiary) {
            Keyframe keyframe = (Keyframe) o;
            tertiaryTime += keyframe.getTime();
        }
        return Math.max(primaryTime, Math.max(secondaryTime, tertiaryTime));
    }
}
