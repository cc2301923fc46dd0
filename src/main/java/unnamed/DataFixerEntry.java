package unnamed;

/** The fix walker of a block entity kind that keeps lists of items under the given keys. */
public class DataFixerEntry extends LocationResolver {
    private final String[] keys;

    public DataFixerEntry(Class type, String[] keys) {
        super(type);
        this.keys = keys;
    }

    @Override
    NbtCompound resolveInner(Transformer transformer, NbtCompound tag, int version) {
        // Keys are remapped in turn; the tag answered for one key feeds the next.
        for (String key : this.keys) {
            tag = LocationResolver.remapListEntries(transformer, tag, version, key);
        }
        return tag;
    }
}
