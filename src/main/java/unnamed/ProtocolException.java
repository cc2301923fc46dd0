/*
 * Unchecked exception that holds a message and the given Slot2 value.
 */
package unnamed;

public class ProtocolException extends RuntimeException {
	private final Slot2 source;
	
	public ProtocolException(Slot2 source, String message) {
		super(message);
		
		this.source = source;
	}
}
