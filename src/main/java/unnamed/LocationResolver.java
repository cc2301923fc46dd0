/*
 * Base for tag mappers that apply a fix only to tags whose id, read under a fixed key, equals the
 * location worked out from the class passed to the constructor. Subclasses put the fix in
 * resolveInner, and resolve returns every other tag unchanged. The static helpers pass the item
 * compound under a key, or each compound of a list under a key, through the transformer with the
 * ITEM_INSTANCE type.
 */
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

	/**
	 * Entity2 subclasses are checked first and take their location from ClassResolver, TileEntity
	 * subclasses from TileEntity.resolve, and any other class leaves the location null.
	 */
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
	public NbtCompound resolve(final Transformer transformer, final NbtCompound tag, final int version) {
		// A new NamespacedId is built from the tag's string on each call and compared by equals
		// with the stored location.
		if (!new NamespacedId(tag.getString(lookupKey)).equals(this.location)) {
			return tag;
		}

		return this.resolveInner(transformer, tag, version);
	}

	abstract NbtCompound resolveInner(Transformer transformer, NbtCompound tag, int version);

   public static NbtCompound remapCompoundEntry(Transformer transformer, NbtCompound tag, int version, String key) {
      boolean enabled = Flags.isEnabled();
      // 10 is the compound tag type id
      if(enabled && tag.hasKey(key, 10)) {
         tag.setTag(key, transformer.transform(DataFixTypes.ITEM_INSTANCE, tag.getCompoundTag(key), version));
      }

      return tag;
   }

   public static NbtCompound remapListEntries(Transformer transformer, NbtCompound tag, int version, String key) {
      boolean disabled = Flags.isDisabled();
      // 9 is the list tag type id, its entries are read as compound tags (10)
      if(!disabled && tag.hasKey(key, 9)) {
         // Entries are replaced in place by index, so the same tag object comes back with its list
         // rewritten.
         ListTag list = tag.getTagList(key, 10);

         for(int index = 0; index < list.size(); ++index) {
            list.set(index, transformer.transform(DataFixTypes.ITEM_INSTANCE, list.getCompound(index), version));
            if(disabled) {
               break;
            }
         }
      }

      return tag;
   }
}
