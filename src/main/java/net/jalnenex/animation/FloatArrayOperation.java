/*
 * Yields a float array computed anew on each read by passing the stored arguments to the
 * operation's applyArray; toString shows the operation's constant name followed by empty brackets.
 */
package net.jalnenex.animation;

public class FloatArrayOperation implements VectorSource {
    private Operation operator;
    private TypedValue[] arguments;

    public FloatArrayOperation(Operation operator, TypedValue[] arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    @Override
    public float[] getValues() {
        return operator.applyArray(arguments);
    }

    @Override
    public String toString() {
        return operator + "()";
    }
}
