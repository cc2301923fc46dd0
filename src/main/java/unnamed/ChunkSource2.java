/*
 * Keeps a dirty flag inherited from PendingFlag and a separate ready flag. flush refreshes the
 * model navigation only when the runner is active and the dirty flag is set, and it otherwise just
 * clears the flag.
 */
package unnamed;

public class ChunkSource2 extends PendingFlag {

	private final Navigation target;
	private boolean dirty2;
	final Navigation parent;

	public ChunkSource2(Navigation passedPages, Navigation model) {
		super(model);
		this.parent = passedPages;
		this.target = model;
	}

	public boolean isDirty() {
		return this.dirty;
	}

	public boolean isReady() {
		return this.dirty2;
	}

	public void setReady(boolean dirty) {
		this.dirty2 = dirty;
	}

	@Override
	public void flush() {
		if (CursorRunner.isActive()) {
			if (!this.dirty) {
				return;
			}

			// This runs only on the active-and-dirty path, and the flag is cleared afterwards.
			this.target.refresh();
		}

		this.dirty = false;
	}

}
