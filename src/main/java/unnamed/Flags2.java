/*
 * Holds two fixed pack metadata flags, set once in the constructor and only read afterwards.
 */
package unnamed;

public class Flags2 implements PackMetadata {

	private final boolean allowed;
	private final boolean enabled;

	public Flags2(boolean fixedRoot, boolean rootEnabled) {
		this.allowed = fixedRoot;
		this.enabled = rootEnabled;
	}

	public boolean isAllowed() {
		return this.allowed;
	}

	public boolean isEnabled() {
		return this.enabled;
	}
}
