/*
 * Builds arithmetic, clamp and boolean expression trees from constants and checks what they
 * evaluate to. It also checks how ArgumentCombiner expands a head, a repeatable group and a tail
 * of value types to fit a given argument count and limit.
 */
package net.jalnenex.animation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ExpressionValuesTest {
    /**
     * Every float operation in these checks is built as a CachedFloatOperation, so nested trees
     * mix this type with constants as arguments.
     */
    private static FloatValue op(Operation operation, TypedValue... args) {
        return new CachedFloatOperation(operation, args);
    }

    @Test
    void nestedOperationsEvaluateThroughTheirArguments() {
        // (2 + 3) * 4 - neg(1)
        FloatValue sum = op(Operation.PLUS, new FloatConstant(2.0F), new FloatConstant(3.0F));
        FloatValue product = op(Operation.MUL, sum, new FloatConstant(4.0F));
        FloatValue result = op(Operation.MINUS, product, op(Operation.NEG, new FloatConstant(1.0F)));
        // Traced: 2 + 3 = 5, then 5 * 4 = 20, and neg(1) = -1, so 20 - (-1) = 21.
        assertEquals(21.0F, result.evaluate());
        // Clamping 9 into the range 1 to 4 gives the upper bound 4.
        assertEquals(4.0F, op(Operation.CLAMP, new FloatConstant(9.0F), new FloatConstant(1.0F),
                new FloatConstant(4.0F)).evaluate());
    }

    @Test
    void booleanOperationsTestTheirArguments() {
        BooleanValue greater = new BooleanOperation(Operation.GREATER,
                new TypedValue[] { new FloatConstant(2.0F), new FloatConstant(1.0F) });
        assertTrue(greater.getFlag());
        // NOT takes the GREATER result, which is true, as its only argument and gives false.
        assertFalse(new BooleanOperation(Operation.NOT, new TypedValue[] { greater }).getFlag());
        assertEquals(ValueType.BOOL, greater.getType());
    }

    @Test
    void combinerRepeatsWholeGroupsWithinArgumentsAndLimit() {
        ValueType[] f = { ValueType.FLOAT };
        // One FLOAT head, then a repeatable FLOAT, BOOL group, then one BOOL tail.
        ArgumentCombiner combiner = new ArgumentCombiner(f, new ValueType[] { ValueType.FLOAT, ValueType.BOOL },
                new ValueType[] { ValueType.BOOL });
        // The same five-slot array is reused below, both with and without a limit.
        TypedValue[] five = new TypedValue[5];
        // head + two whole groups + tail; a part group is not counted
        assertArrayEquals(new ValueType[] { ValueType.FLOAT, ValueType.FLOAT, ValueType.BOOL, ValueType.FLOAT,
                ValueType.BOOL, ValueType.BOOL }, combiner.transform(new TypedValue[6]));
        // With five arguments, head and tail take two, and the remaining three hold only one whole
        // group, so the result has 1 + 2 + 1 = 4 types.
        assertArrayEquals(new ValueType[] { ValueType.FLOAT, ValueType.FLOAT, ValueType.BOOL, ValueType.BOOL },
                combiner.transform(five));
        // A limit of 3 leaves room for head and tail but not for a two-type group, so only two
        // types remain.
        assertEquals(2, combiner.withMaxCount(3).transform(five).length);
    }
}
