package unnamed;

/**
 * Thrown to end the handling of a packet on the wrong thread once it is queued for the right one.
 */
public final class CheckedFailure extends RuntimeException {
    public static final CheckedFailure INSTANCE = new CheckedFailure();

    private CheckedFailure() {
        this.setStackTrace(new StackTraceElement[0]);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
