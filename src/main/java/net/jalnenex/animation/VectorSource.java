/*
 * Types values that yield float arrays, fixing their type to FLOAT_ARRAY by default.
 */
package net.jalnenex.animation;

public interface VectorSource extends TypedValue {
    float[] getValues();

    @Override
    default ValueType getType() {
        return ValueType.FLOAT_ARRAY;
    }
}
