/*
 * Fixed number that serves as a FloatValue by always returning the same stored double.
 */
package net.sylafen.math.expression;

import net.jalnenex.animation.FloatValue;

public class ConstantValue implements FloatValue {
    private final double value;

    public ConstantValue(double value) {
        this.value = value;
    }

    public double get() {
        return value;
    }

    @Override
    public float evaluate() {
        return (float) value;
    }

    public static ConstantValue of(double value) {
        return new ConstantValue(value);
    }
}
