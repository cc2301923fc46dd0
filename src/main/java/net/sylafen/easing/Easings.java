/*
 * Maps an elapsed fraction t to progress along a curve. ease first takes an optional parameter
 * from the tags, then looks up the easing's ordinal in EasingOrdinals.ordinals and switches on the
 * number it gets. The power families share in, out and inOut with different exponents. The
 * overshoot, spring and bounce cases are built on back, elastic and bounce, mirrored as 1 − f(1 −
 * t) or split into two halves.
 */
package net.sylafen.easing;

import java.util.List;

/**
 * The easing curves: each maps the elapsed fraction t (0 to 1) to the fraction of the way from
 * start to end. A keyframe's first numeric tag, where given, sets the curve's parameter: the
 * number of steps for Step, the overshoot for the Back curves, the period for the Elastic ones.
 */
public class Easings {
    public static double ease(double t, Easing easing, List tags) {
        double p = parameter(tags);
        switch (EasingOrdinals.ordinals[easing.ordinal()]) {
            case 2: {
                // With no tag the curve takes a single step, and tags below 1 are raised to 1.
                // With 4 steps, t = 0.7 gives floor(2.8) / 4 = 0.5; the value reaches 1 only at t
                // = 1.
                double steps = Double.isNaN(p) ? 1.0 : Math.max(1.0, p);
                return Math.floor(t * steps) / steps;
            }
            case 3: return 1 - Math.cos(t * Math.PI / 2);
            case 4: return Math.sin(t * Math.PI / 2);
            case 5: return -(Math.cos(Math.PI * t) - 1) / 2;
            case 6: return in(t, 2);
            case 7: return out(t, 2);
            case 8: return inOut(t, 2);
            case 9: return in(t, 3);
            case 10: return out(t, 3);
            case 11: return inOut(t, 3);
            // The guard is needed because 2^(10·0 − 10) is about 0.001, not 0. Case 13 pins t = 1
            // the same way, and case 14 pins both ends.
            case 12: return t == 0 ? 0 : Math.pow(2, 10 * t - 10);
            case 13: return t == 1 ? 1 : 1 - Math.pow(2, -10 * t);
            case 14:
                if (t == 0 || t == 1) {
                    return t;
                }
                return t < 0.5 ? Math.pow(2, 20 * t - 10) / 2 : (2 - Math.pow(2, -20 * t + 10)) / 2;
            case 15: return 1 - Math.sqrt(1 - t * t);
            case 16: return Math.sqrt(1 - (t - 1) * (t - 1));
            case 17:
                return t < 0.5 ? (1 - Math.sqrt(1 - 4 * t * t)) / 2
                        : (Math.sqrt(1 - Math.pow(-2 * t + 2, 2)) + 1) / 2;
            case 18: return in(t, 4);
            case 19: return out(t, 4);
            case 20: return inOut(t, 4);
            case 21: return in(t, 5);
            case 22: return out(t, 5);
            case 23: return inOut(t, 5);
            // back dips below zero before it rises. With the default 1.70158, t = 0.5 gives 0.25 ×
            // (1.35079 − 1.70158) ≈ −0.088. Case 25 mirrors this, so its overshoot goes past 1
            // near the end.
            case 24: return back(t, Double.isNaN(p) ? 1.70158 : p);
            case 25: return 1 - back(1 - t, Double.isNaN(p) ? 1.70158 : p);
            case 26: {
                double s = Double.isNaN(p) ? 1.70158 : p;
                return t < 0.5 ? back(2 * t, s) / 2 : 1 - back(2 - 2 * t, s) / 2;
            }
            // The tag scales the oscillation through 0.3 / period inside elastic, so the default
            // 0.3 leaves the wave as written. Case 29 defaults to 0.45, which gives a slower wave.
            case 27: return elastic(t, Double.isNaN(p) ? 0.3 : p);
            case 28: return 1 - elastic(1 - t, Double.isNaN(p) ? 0.3 : p);
            case 29: {
                double period = Double.isNaN(p) ? 0.45 : p;
                return t < 0.5 ? elastic(2 * t, period) / 2 : 1 - elastic(2 - 2 * t, period) / 2;
            }
            case 30: return 1 - bounce(1 - t);
            case 31: return bounce(t);
            case 32: return t < 0.5 ? (1 - bounce(1 - 2 * t)) / 2 : (1 + bounce(2 * t - 1)) / 2;
            // Any number outside 2 to 32 falls through to the straight line t.
            default: return t;
        }
    }

    /**
     * Returns the first Number among the tags and skips any other objects. Null tags or tags with
     * no number give NaN, which each case reads as using its default.
     */
    private static double parameter(List tags) {
        if (tags != null) {
            for (Object tag : tags) {
                if (tag instanceof Number) {
                    return ((Number) tag).doubleValue();
                }
            }
        }
        return Double.NaN;
    }

    private static double in(double t, int power) {
        return Math.pow(t, power);
    }

    private static double out(double t, int power) {
        return 1 - Math.pow(1 - t, power);
    }

    private static double inOut(double t, int power) {
        // Each half is the power curve squeezed into half the range. For power 2, t = 0.25 gives 2
        // × 0.0625 = 0.125 and t = 0.75 gives 1 − 0.5² / 2 = 0.875, and the two halves meet at 0.5
        // in the middle.
        return t < 0.5 ? Math.pow(2, power - 1) * Math.pow(t, power) : 1 - Math.pow(-2 * t + 2, power) / 2;
    }

    private static double back(double t, double overshoot) {
        return t * t * ((overshoot + 1) * t - overshoot);
    }

    private static double elastic(double t, double period) {
        if (t == 0 || t == 1) {
            return t;
        }
        return -Math.pow(2, 10 * t - 10) * Math.sin((t * 10 - 10.75) * (2 * Math.PI) * (0.3 / period) / 3);
    }

    private static double bounce(double t) {
        // n equals d squared, so the first parabola reaches exactly 1 at t = 1/d. The later pieces
        // each start and end at 1 and dip to 0.75, 0.9375 and 0.984375 at their centres 1.5/d,
        // 2.25/d and 2.625/d. The last piece ends at 1 when t = 1.
        double n = 7.5625;
        double d = 2.75;
        if (t < 1 / d) {
            return n * t * t;
        } else if (t < 2 / d) {
            t -= 1.5 / d;
            return n * t * t + 0.75;
        } else if (t < 2.5 / d) {
            t -= 2.25 / d;
            return n * t * t + 0.9375;
        }
        t -= 2.625 / d;
        return n * t * t + 0.984375;
    }
}
