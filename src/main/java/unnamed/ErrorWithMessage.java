package unnamed;

/**
 * A piece of chat text that is shown as it is written.
 */
public class ErrorWithMessage extends Packet2 {
    private final String message;

    public ErrorWithMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String getText() {
        // The text is the message unchanged.
        return this.message;
    }

    @Override
    public ErrorWithMessage copy() {
        // The copy starts with the same message before copyInto runs.
        return (ErrorWithMessage) this.copyInto(new ErrorWithMessage(this.message));
    }
}
