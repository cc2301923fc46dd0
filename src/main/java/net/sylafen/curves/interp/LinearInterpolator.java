/*
 * Interpolates linearly between evenly spaced samples, and holds a static tag that
 * CubicInterpolator also reads.
 */
package net.sylafen.curves.interp;

import net.sylafen.curves.engine.Interpolator;

import unnamed.Entity2;

public class LinearInterpolator implements Interpolator {

    private static String tag = null;

    @Override
    public float interpolate(float pos, float[] values, int numValues) {
        String ES = getTag();
        int i = (int) Math.floor(pos * (float) (numValues - 1));
        i = Math.max(i, 0);
        i = Math.min(i, numValues - 2);
        pos = pos * (float) (numValues - 1) - (float) i;
        // With 3 values and pos 0.75, the scaled position is 1.5, so i is 1 and the result is
        // halfway between values[1] and values[2].
        float result = values[i] + pos * (values[i + 1] - values[i]);
        if(Entity2.current() != null) {
            setTag(checkToken);
        }
        return result;
    }

    public static void setTag(String tag) {
        LinearInterpolator.tag = tag;
    }

    public static String getTag() {
        return tag;
    }

    private static final String checkToken = "";
}
