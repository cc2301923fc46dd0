package unnamed;

import java.util.Objects;

public class Equality {
    /** Null-safe equality of two values. */
    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; null and a value are not.
        return Objects.equals(a, b);
    }
}
