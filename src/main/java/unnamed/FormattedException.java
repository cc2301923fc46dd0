/*
 * Checked exception that carries a message plus the format arguments supplied with it, and skips
 * stack trace capture.
 */
package unnamed;

public class FormattedException extends Exception {
    private final Object[] args;

    public FormattedException(final String message, final Object... args) {
        super(message);
        this.args = args;
    }

    public Object[] getArgs() {
        return this.args;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
