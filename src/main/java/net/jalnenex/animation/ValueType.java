package net.jalnenex.animation;

import unnamed.Entity2;

/**
 * The kind of a parsed value: a float, a boolean or an array of floats. Parameter and result
 * types of operations are checked against it when an expression is built.
 */
public enum ValueType {
    FLOAT,
    BOOL,
    FLOAT_ARRAY;

    /**
     * Private and never assigned, so getEntities always returns null.
     */
    private static Entity2[] entities;

    public static Entity2[] getEntities() {
        return entities;
    }
}
