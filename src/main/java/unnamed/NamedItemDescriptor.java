/*
 * Block item with subtypes whose translation key is the parent's description, a dot, and a
 * per-stack name from the formatter.
 */
package unnamed;

public class NamedItemDescriptor extends TileHolder {
	protected final Block resourceType;

	protected final NameProvider2 nameFormatter;

	public NamedItemDescriptor(
		Block flags, Block appendResourceName, String[] acceptedsuffixes
	) { this(flags, appendResourceName, new IndexedStringLookup(acceptedsuffixes)); }

	public NamedItemDescriptor(
	  Block flags, Block appendResourceName,
										 NameProvider2 nameFormatter
	) {
		super(flags);
		this.resourceType = appendResourceName;
		this.nameFormatter = nameFormatter;
		setMaxDamage(0);
		setHasSubtypes(true);
	}

	@Override
	public int getMetadata(int metadata) { return metadata; }

	@Override
	public String getTranslationKey(ItemStack stack) {
		String result = super.getDescription();
		result += "." + nameFormatter.getName(stack);
		return result;
	}
}
