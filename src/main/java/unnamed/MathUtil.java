/*
 * Supplies table-based arcsine and arccosine, flag-gated integer summing and averaging, a
 * power-of-two based reduction of an int, and float degree and radian conversion. The arcsine
 * table is filled once when the class loads and is then only read, by both asin and acos.
 */
package unnamed;

public class MathUtil {


    /**
     * Entry i holds asin(i / 32767.5 - 1), spreading 65536 samples evenly over inputs from -1 to
     * 1.
     */
    private static final float[] asinTable = new float[65536];

    static {
        int i;
        try {
            i = 0;
        } catch (ErrorWrapper x) {
            throw rethrow(x);
        }
        while (i < 65536) {
            MathUtil.asinTable[i] = (float) Math.asin(i / 32767.5D - 1.0D);
            ++i;
        }

        int j;
        try {
            j = -1;
        } catch (ErrorWrapper x) {
            throw rethrow(x);
        }
        // Overwrites the samples for -1, 0 and 1 with exact values at indices 0, 32767 and 65535;
        // index 32767 first held asin(-1/65535), a small negative, and now holds 0.
        while (j < 2) {
            MathUtil.asinTable[(int) ((j + 1.0D) * 32767.5D) & '\uffff'] = (float) Math.asin(j);
            ++j;
        }

    }

    public static float asin(float x) {
        // Maps x to an index by truncation, e.g. x = 0.5 gives (int)49151.25 = 49151; the mask
        // keeps every index within 0..65535, so an x outside [-1,1] reads some other entry instead
        // of throwing.
        return MathUtil.asinTable[(int) ((x + 1.0F) * 32767.5D) & '\uffff'];
    }

    public static float acos(float x) {
        // Uses acos(x) = pi/2 - asin(x) on the same lookup, so it shares its precision and index
        // wrapping.
        return 1.5707964F - MathUtil.asinTable[(int) ((x + 1.0F) * 32767.5D) & '\uffff'];
    }

    public static int average(int[] values) {
        boolean flag;
        try {
            flag = Flags.isPrimary();
            int total = values.length;
            if (flag) {
                if (total <= 0) {
                    return 0;
                }
                // The division that follows truncates, so {1, 2} averages to 3/2 = 1.
                total = sum(values);
            }

            return total / values.length;
        } catch (ErrorWrapper e) {
            throw rethrow(e);
        }
    }

    public static int sum(int[] values) {
        boolean flag;
        try {
            flag = Flags.isSecondary();
            int total = values.length;
            // Returns 0 whenever Flags.isSecondary() is true, before the array is read.
            if (flag) {
                return 0;
            }
            if (total <= 0) {
                return 0;
            }

            total = 0;
            // Adds in int arithmetic, which wraps on overflow; {3, 4, 5} gives 12.
            for (int i = 0; i < values.length; ++i) {
                total += values[i];
            }

            return total;
        } catch (ErrorWrapper e) {
            throw rethrow(e);
        }
    }

    public static int quotient(int a) {
        boolean flag = Flags.isSecondary();
        int powerHigherThanA = MathUtil2.nextPowerOfTwo(a);

        try {
            // When Flags.isSecondary() is false, returns a itself if it equals the value from
            // MathUtil2.nextPowerOfTwo and half that value otherwise; when true, a is divided by
            // that value.
            if (!flag) {
                if (a == powerHigherThanA) {
                    return powerHigherThanA;
                }
                return powerHigherThanA / 2;
            }
        } catch (ErrorWrapper e) {
            throw rethrow(e);
        }

        return a / powerHigherThanA;
    }

    public static float toDegrees(float radians) {
        // Uses the float value of pi, so toDegrees(3.1415927F) gives 180 and toRadians(90) gives
        // about 1.5707964.
        return radians * 180.0F / 3.1415927F;
    }

    public static float toRadians(float degrees) {
        return degrees / 180.0F * 3.1415927F;
    }


    private static ErrorWrapper rethrow(ErrorWrapper x) {
        return x;
    }


}
