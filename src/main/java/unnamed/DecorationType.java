package unnamed;

/**
 * The kind of a mark drawn on a map: a 4-bit id, sent with each mark, that also picks its picture
 * on the 4 x 4 sheet of map icons. Which id stands for which kind shows nowhere in the code: the
 * two named kinds (marks that keep a map from being copied or extended) take the last two ids.
 */
public final class DecorationType {
    private static final DecorationType[] BY_ID = new DecorationType[16];

    static {
        for (int i = 0; i < BY_ID.length; ++i) {
            BY_ID[i] = new DecorationType((byte) i);
        }
    }

    public static final DecorationType TARGET = BY_ID[14];
    public static final DecorationType OTHER = BY_ID[15];

    private final byte id;

    private DecorationType(byte id) {
        this.id = id;
    }

    public static DecorationType byId(byte id) {
        // Keeps the low four bits, so any byte finds an entry: -1 gives 15, 17 gives 1.
        return BY_ID[id & 15];
    }

    public byte getId() {
        return this.id;
    }

    /** The picture on the icon sheet. */
    public int getIconIndex() {
        // The id itself, 0 to 15, is the place on the sheet.
        return this.id;
    }
}
