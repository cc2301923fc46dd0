/*
 * Clamps f into the range f2 to f3: below f2 returns f2, above f3 returns f3, otherwise f
 * unchanged.
 */
package unnamed;

public class FloatMath {
    public static float clamp(float f, float f2, float f3) {
        boolean bl = Flags.isEnabled();
        int n = f < f2 ? -1 : (f == f2 ? 0 : 1);
        if (!bl) {
            return n < 0 ? f2 : (f > f3 ? f3 : f);
        }
        if (n < 0) {
            return f2;
        }
        if (f > f3) {
            return f3;
        }
        return f;
    }
}
