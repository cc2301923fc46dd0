package unnamed;

public abstract class LocationResolver implements TagMapper {

	private static final String lookupKey;
	private final NamespacedId location;

	static {
		// Decodes the obfuscated key when the class is loaded.
		final char[] chars = "".toCharArray();
		int index = 0;
		do {
			int mask;
			switch (index % 7) {
				case 0:
					mask = 103;
					break;
				case 1:
					mask = 27;
					break;
				case 2:
					mask = 74;
					break;
				case 3:
					mask = 122;
					break;
				case 4:
					mask = 4;
					break;
				case 5:
					mask = 107;
					break;
				default:
					mask = 49;
					break;
			}
			chars[index] = (char) (chars[index] ^ (25 ^ mask));
			index++;
		} while (index < chars.length);
		lookupKey = new String(chars).intern();
	}

	public LocationResolver(final Class type) {
		if (Entity2.class.isAssignableFrom(type)) {
			this.location = ClassResolver.lookup(type);
			return;
		}

		if (TileEntity.class.isAssignableFrom(type)) {
			this.location = TileEntity.resolve(type);
			return;
		}

		this.location = null;
	}

	@Override
	public CompoundTag2 resolve(final Transformer transformer, final CompoundTag2 tag, final int version) {
		if (!new NamespacedId(tag.getString(lookupKey)).equals(this.location)) {
			return tag;
		}

		return this.resolveInner(transformer, tag, version);
	}

	abstract CompoundTag2 resolveInner(Transformer transformer, CompoundTag2 tag, int version);
}
