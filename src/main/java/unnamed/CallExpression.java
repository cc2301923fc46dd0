package unnamed;

/**
 * A piece of chat text that carries an expression and shows it as written.
 */
public class CallExpression extends Packet2 {
    private final String expression;

    public CallExpression(String expression) {
        this.expression = expression;
    }

    public String getExpression() {
        return this.expression;
    }

    /**
     * The text is the expression exactly as written, never a worked-out value.
     */
    @Override
    public String getText() {
        return this.expression;
    }

    @Override
    public CallExpression copy() {
        // The cast requires copyInto to answer the object passed to it.
        return (CallExpression) this.copyInto(new CallExpression(this.expression));
    }
}
