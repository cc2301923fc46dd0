package unnamed;

public class FormattedException3
	extends FormattedException {
	
	/**
	 * An empty argument array is passed, so the message gets no format arguments.
	 */
	public FormattedException3(String message) {
		super(message, new Object[0]);
	}
	
	public FormattedException3(String message, Object[] arguments) {
		super(message, arguments);
	}
	
	/**
	 * Returns this exception without filling in a stack trace.
	 */
	@Override
	public synchronized Throwable fillInStackTrace() {
		return this;
	}
}
