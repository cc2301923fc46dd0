/*
 * Unchecked exception that carries an ErrorReport and reports that report's cause and message as
 * its own, reading both from the report each time they are asked for.
 */
package unnamed;

public class ErrorWrapper
extends RuntimeException {
    private final ErrorReport error;

    public ErrorWrapper(ErrorReport error) {
        this.error = error;
    }

    public ErrorReport getError() {
        return this.error;
    }

    @Override
    public Throwable getCause() {
        return this.error.getCause();
    }

    @Override
    public String getMessage() {
        return this.error.getMessage();
    }
}
