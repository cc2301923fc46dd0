package unnamed;

public class NamedHandle extends Descriptor {

	private final Item handle;

	/**
	 * Construct a new descriptor named by the concatenation of the two strings.
	 */
	public NamedHandle(String extractor, String tag, Packet2 reader, Item item) {
		// The name is the plain concatenation, e.g. "ab" + "cd" gives "abcd".
		super(extractor + tag, reader);
		handle = item;
	}

	/**
	 * @return the item given at construction
	 */
	public Item getHandle() {
		return handle;
	}
}
