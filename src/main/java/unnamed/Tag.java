package unnamed;

/**
 * A binary tag as the value tags know it: the type id is given by {@link #getTypeId()}.
 */
public abstract class Tag extends NbtBase {
    /**
     * Indexed by type id, so TYPE_NAMES[getTypeId()] names a tag; e.g. 10 is COMPOUND and 12 is
     * LONG[].
     */
    public static final String[] TYPE_NAMES = new String[]{
            "END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE", "BYTE[]", "STRING", "LIST", "COMPOUND", "INT[]", "LONG[]"};
    public static final String[] typeNames = TYPE_NAMES;

    public abstract byte getTypeId();

    @Override
    public byte getId() {
        return this.getTypeId();
    }
}
