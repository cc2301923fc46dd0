/*
 * Defines each operator or function by its text, its binding precedence, its result type and a
 * parameter mapper that gives the expected argument types for an argument list. Evaluation is
 * split by result type: apply computes FLOAT results, test computes BOOL results and applyArray
 * builds the FLOAT_ARRAY result of VEC. Calling apply or test on the wrong kind of operation
 * throws IllegalStateException; applyArray reads every argument as a float whatever the operation.
 */
package net.jalnenex.animation;

/**
 * The operators and functions an expression may use. Binary operators bind by precedence
 * (higher binds first); functions are called by name with their arguments in brackets.
 */
public enum Operation {
    /**
     * Example: in a + b * c > d && e || f, MUL (6) binds before PLUS (5), then the comparison (4),
     * then AND (2), then OR (1); EQUAL and NOT_EQUAL sit at 3.
     */
    PLUS("+", 5, ValueType.FLOAT, ValueType.FLOAT, ValueType.FLOAT),
    MINUS("-", 5, ValueType.FLOAT, ValueType.FLOAT, ValueType.FLOAT),
    MUL("*", 6, ValueType.FLOAT, ValueType.FLOAT, ValueType.FLOAT),
    DIV("/", 6, ValueType.FLOAT, ValueType.FLOAT, ValueType.FLOAT),
    MOD("%", 6, ValueType.FLOAT, ValueType.FLOAT, ValueType.FLOAT),
    /**
     * Precedence 0 marks the forms that are not infix binary operators.
     */
    NEG("neg", 0, ValueType.FLOAT, ValueType.FLOAT),
    PI("pi", 0, ValueType.FLOAT),
    SIN("sin", 0, ValueType.FLOAT, ValueType.FLOAT),
    COS("cos", 0, ValueType.FLOAT, ValueType.FLOAT),
    ABS("abs", 0, ValueType.FLOAT, ValueType.FLOAT),
    FLOOR("floor", 0, ValueType.FLOAT, ValueType.FLOAT),
    CEIL("ceil", 0, ValueType.FLOAT, ValueType.FLOAT),
    MIN("min", 0, ValueType.FLOAT, new ArgumentCombiner(new ValueType[] { ValueType.FLOAT },
            new ValueType[] { ValueType.FLOAT }, null)),
    MAX("max", 0, ValueType.FLOAT, new ArgumentCombiner(new ValueType[] { ValueType.FLOAT },
            new ValueType[] { ValueType.FLOAT }, null)),
    CLAMP("clamp", 0, ValueType.FLOAT, ValueType.FLOAT, ValueType.FLOAT, ValueType.FLOAT),
    SMOOTH("smooth", 0, ValueType.FLOAT, new ArgumentCombiner(new ValueType[] { ValueType.FLOAT },
            new ValueType[] { ValueType.FLOAT }, null, 3)),
    IF("if", 0, ValueType.FLOAT, ValueType.BOOL, ValueType.FLOAT, ValueType.FLOAT),
    NOT("!", 0, ValueType.BOOL, ValueType.BOOL),
    AND("&&", 2, ValueType.BOOL, ValueType.BOOL, ValueType.BOOL),
    OR("||", 1, ValueType.BOOL, ValueType.BOOL, ValueType.BOOL),
    GREATER(">", 4, ValueType.BOOL, ValueType.FLOAT, ValueType.FLOAT),
    GREATER_OR_EQUAL(">=", 4, ValueType.BOOL, ValueType.FLOAT, ValueType.FLOAT),
    SMALLER("<", 4, ValueType.BOOL, ValueType.FLOAT, ValueType.FLOAT),
    SMALLER_OR_EQUAL("<=", 4, ValueType.BOOL, ValueType.FLOAT, ValueType.FLOAT),
    EQUAL("==", 3, ValueType.BOOL, ValueType.FLOAT, ValueType.FLOAT),
    NOT_EQUAL("!=", 3, ValueType.BOOL, ValueType.FLOAT, ValueType.FLOAT),
    VEC("vec", 0, ValueType.FLOAT_ARRAY, new ArgumentCombiner(null, new ValueType[] { ValueType.FLOAT }, null));

    private final String name;
    private final int precedence;
    private final ValueType type;
    private final ArgumentMapper parameters;

    /**
     * The result type comes first, and every later type is a parameter type handed to a
     * FixedOutputMapper.
     */
    Operation(String name, int precedence, ValueType type, ValueType... parameterTypes) {
        this(name, precedence, type, new FixedOutputMapper(parameterTypes));
    }

    Operation(String name, int precedence, ValueType type, ArgumentMapper parameters) {
        this.name = name;
        this.precedence = precedence;
        this.type = type;
        this.parameters = parameters;
    }

    /**
     * Exact-text linear search that returns null for unknown text; Tokenizer relies on that null
     * to trim operator runs down to a known operator.
     */
    public static Operation parse(String text) {
        for (Operation op : values()) {
            if (op.name.equals(text)) {
                return op;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getPrecedence() {
        return precedence;
    }

    public ValueType getType() {
        return type;
    }

    public ValueType[] getParameterTypes(TypedValue[] args) {
        return parameters.transform(args);
    }

    public int getParameterCount(TypedValue[] args) {
        return getParameterTypes(args).length;
    }

    public float apply(TypedValue[] args) {
        switch (this) {
            case PLUS:
                return f(args, 0) + f(args, 1);
            case MINUS:
                return f(args, 0) - f(args, 1);
            case MUL:
                return f(args, 0) * f(args, 1);
            case DIV:
                // Float division, so dividing by zero yields infinity or NaN instead of throwing.
                return f(args, 0) / f(args, 1);
            case MOD:
                // The float remainder takes the sign of the dividend: -5 % 3 is -2.
                return f(args, 0) % f(args, 1);
            case NEG:
                return -f(args, 0);
            case PI:
                return (float) Math.PI;
            case SIN:
                return (float) Math.sin(f(args, 0));
            case COS:
                return (float) Math.cos(f(args, 0));
            case ABS:
                return Math.abs(f(args, 0));
            case FLOOR:
                return (float) Math.floor(f(args, 0));
            case CEIL:
                return (float) Math.ceil(f(args, 0));
            case MIN:
            case MAX: {
                float result = f(args, 0);
                // Folds over every argument after the first, so min(4, 1, 7) gives 1, and a single
                // argument is returned as it is.
                for (int i = 1; i < args.length; i++) {
                    result = (this == MIN) ? Math.min(result, f(args, i)) : Math.max(result, f(args, i));
                }
                return result;
            }
            case CLAMP:
                // Arguments are value, low, high: clamp(5, 0, 3) = max(0, min(3, 5)) = 3.
                return Math.max(f(args, 1), Math.min(f(args, 2), f(args, 0)));
            case SMOOTH:
                // Only the first argument is returned; the others are not evaluated here.
                return f(args, 0);
            case IF:
                // Only the branch the condition picks is evaluated.
                return ((BooleanValue) args[0]).getFlag() ? f(args, 1) : f(args, 2);
            default:
                throw new IllegalStateException("Not a float operation: " + this);
        }
    }

    public boolean test(TypedValue[] args) {
        switch (this) {
            case NOT:
                return !((BooleanValue) args[0]).getFlag();
            case AND:
                // Java's && and || short-circuit, so the second operand's flag is not read when
                // the first decides the result.
                return ((BooleanValue) args[0]).getFlag() && ((BooleanValue) args[1]).getFlag();
            case OR:
                return ((BooleanValue) args[0]).getFlag() || ((BooleanValue) args[1]).getFlag();
            case GREATER:
                return f(args, 0) > f(args, 1);
            case GREATER_OR_EQUAL:
                return f(args, 0) >= f(args, 1);
            case SMALLER:
                return f(args, 0) < f(args, 1);
            case SMALLER_OR_EQUAL:
                return f(args, 0) <= f(args, 1);
            case EQUAL:
                // Exact float comparison with no tolerance, so values reached by different
                // computations may differ in the last bit.
                return f(args, 0) == f(args, 1);
            case NOT_EQUAL:
                return f(args, 0) != f(args, 1);
            default:
                throw new IllegalStateException("Not a boolean operation: " + this);
        }
    }

    public float[] applyArray(TypedValue[] args) {
        // One result per argument, in order; each argument must be a FloatValue or the cast in f
        // fails.
        float[] values = new float[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = f(args, i);
        }
        return values;
    }

    private static float f(TypedValue[] args, int index) {
        // The cast is unchecked, so a non-float argument raises ClassCastException; the argument
        // is evaluated anew on every call.
        return ((FloatValue) args[index]).evaluate();
    }
}
