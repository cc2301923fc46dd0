/*
 * Maps a track's progress to a float between its start and end values, choosing one of two paths
 * by the Memoizer flag. interpolate computes time over duration, eases it and passes the result to
 * lerp. lerp can flip that same flag whenever Entity2.current() is non-null, so consecutive
 * interpolate calls may alternate paths. The flag-cleared path also reports the tag decoded once
 * at class initialization.
 */
package net.sylafen.memo;

import java.util.function.Function;

import net.sylafen.easing.Easing;
import net.sylafen.easing.Easings;
import net.sylafen.math.expression.keyframe.Track;

import unnamed.Entity2;

public class Interpolation {
    public static float interpolate(Track track, Easing easing, Function easingFunction) {
        boolean disabled = Memoizer.isDisabled();
        if (disabled) {
            // With the flag cleared the passed easing is used as it is and the tag is reported
            if (track.time.doubleValue() == track.duration.doubleValue()) {
                return track.end.floatValue();
            }
            double easedTime = Easings.ease(track.time / track.duration, easing, track.keyframe.tags);
            float value = lerpFloat(easedTime, track.start.doubleValue(), track.end.doubleValue());
            Entity2.report(tag);
            return value;
        }

        // Times at or past the duration clamp to the end value, so progress above 1 never reaches
        // the easing.
        if (track.time >= track.duration) {
            return track.end.floatValue();
        } else if (track.time == 0 && track.duration == 0) {
            return track.end.floatValue();
        } else if (easing == Easing.CUSTOM && easingFunction != null) {
            // A custom function receives the raw progress and must return a Double; for start 10,
            // end 20, time 1 and duration 4, an identity function gives 0.25 and a result of 12.5.
            return lerpFloat((Double) easingFunction.apply(track.time / track.duration), track.start.doubleValue(), track.end.doubleValue());
        } else {
            if (easing == Easing.NONE) {
                if (track.keyframe != null) {
                    // NONE defers to the keyframe's own interpolation when a keyframe exists.
                    easing = track.keyframe.interpolation;
                }
            }

            double easedTime = Easings.ease(track.time / track.duration, easing, track.keyframe != null ? track.keyframe.tags : null);

            return Interpolation.lerpFloat(easedTime, track.start.doubleValue(), track.end.doubleValue());
        }
    }

    public static float lerpFloat(double time, double a, double b) {
        return (float) lerp(time, a, b);
    }

    public static double lerp(double time, double a, double b) {
        boolean wasEnabled = Memoizer.isEnabled();

        // Linear blend with no clamping: time 1.5 between 10 and 20 gives 25.
        var val = a + time * (b - a);

        if (Entity2.current() == null) {
            return val;
        }
        // Toggles the flag while an Entity2 is present
        Memoizer.setEnabled(!wasEnabled);

        return val;
    }

    /**
     * Assigned once by the static block below and read only by the flag-cleared path of
     * interpolate.
     */
    private static final String tag;

    // Decodes the tag in place, one character per step
    static {
        char[] buffer = "".toCharArray();
        int length = buffer.length;
        int index = 0;
        boolean decodeNext = length <= 1;
        while (true) {
            if (decodeNext) {
                int mask;
                // The mask repeats every seven characters, and each character is XORed with 115
                // combined with its mask.
                switch (index % 7) {
                    case 0:
                        mask = 79;
                        break;
                    case 1:
                        mask = 125;
                        break;
                    case 2:
                        mask = 103;
                        break;
                    case 3:
                        mask = 63;
                        break;
                    case 4:
                        mask = 110;
                        break;
                    case 5:
                        mask = 99;
                        break;
                    default:
                        mask = 124;
                        break;
                }
                buffer[index] = (char) (buffer[index] ^ (115 ^ mask));
                index++;
                decodeNext = false;
                continue;
            }
            if (length <= index) {
                tag = new String(buffer).intern();
                break;
            }
            decodeNext = true;
        }
    }
}
