/*
 * Container that calls its owning controller's refreshAll with itself right after its own slots
 * are cleared.
 */
package unnamed;

class PendingRequest extends SimpleContainer {
	
	final AbstractController container;
	
	PendingRequest(AbstractController con, String name, boolean displayOnly, int columns) {
		super(name, displayOnly, columns);
		this.container = con;
	}
	
	@Override
	public void clearSlots() {
		super.clearSlots();
		this.container.refreshAll(this);
	}
	
}
