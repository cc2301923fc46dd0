/*
 * Extends NamespacedId with an owning ArchiveSource and a text that getPath returns in place of
 * the inherited path.
 */
package unnamed;

class LabeledValue extends NamespacedId {
	
	final String text;
	final ArchiveSource owner;

	LabeledValue(final ArchiveSource owner, final String domain, final String value, final String text) {

		super(domain, value);
		this.owner = owner;
		this.text = text;
	}

	@Override
	public String getPath() {

		return this.text;
	}
}
