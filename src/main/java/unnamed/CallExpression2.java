package unnamed;

/**
 * A piece of chat text looked up by its key in the current language, with its arguments put into the
 * translation; arguments that are pieces of chat text go in as their plain text.
 */
public class CallExpression2 extends Packet2 {
    private final String functionName;
    private final Object[] arguments;

    public CallExpression2(String functionName, Object[] arguments) {
        this.functionName = functionName;
        this.arguments = arguments;
    }

    public String getFunctionName() {
        return this.functionName;
    }

    public Object[] getArguments() {
        return this.arguments;
    }

    @Override
    public String getText() {
        // Chat-text arguments go into the translation as plain text; other arguments go in
        // unchanged. The stored array is never altered.
        Object[] values = new Object[this.arguments.length];
        for (int i = 0; i < values.length; ++i) {
            Object argument = this.arguments[i];
            values[i] = argument instanceof Packet2 ? ((Packet2) argument).getPlainText() : argument;
        }
        return I18n.translate(this.functionName, values);
    }

    @Override
    public CallExpression2 copy() {
        // Chat-text arguments are copied deeply, so a change to the copy's arguments does not
        // reach this piece; all other arguments are shared.
        Object[] copied = new Object[this.arguments.length];
        for (int i = 0; i < copied.length; ++i) {
            Object argument = this.arguments[i];
            copied[i] = argument instanceof Packet2 ? ((Packet2) argument).copy() : argument;
        }
        return (CallExpression2) this.copyInto(new CallExpression2(this.functionName, copied));
    }
}
