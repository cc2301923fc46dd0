package net.sylafen.math.expression;

import com.eliotlash.mclib.math.IValue;

public class ConstantValue implements IValue {
    private final double value;

    public ConstantValue(double value) {
        this.value = value;
    }

    @Override
    public double get() {
        return value;
    }

    public static ConstantValue of(double value) {
        return new ConstantValue(value);
    }
}
