package app.uniform;

/**
 * The value types a uniform option can hold; ConfigEntry maps each to its code.
 */
public enum ResourceUtil {
    /**
     * Ordinals follow this order; add new types at the end to keep existing ordinals.
     */
    BOOL,
    INT,
    FLOAT,
    VEC2,
    VEC3,
    VEC4
}
