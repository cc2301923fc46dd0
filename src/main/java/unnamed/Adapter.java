/*
 * Registers a condition base built on the descriptor taken from DescriptorAdapter, with no state
 * or logic of its own.
 */
package unnamed;

public class Adapter extends ConditionBase {

	public Adapter() {
		super(DescriptorAdapter.descriptor);
	}
}
