package unnamed;

/**
 * An unchecked exception that carries another failure through code that may not declare it.
 */
public class WrappedException extends RuntimeException {
    public WrappedException(String message) {
        super(message);
    }

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The message is taken from the cause, as RuntimeException does.
     */
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
