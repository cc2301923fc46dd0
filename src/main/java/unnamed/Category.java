package unnamed;

/**
 * The kinds of flower a biome picks for the spot it decorates; a biome mostly picks the common kind.
 */
public enum Category implements NamedValue {
    COMMON(RenderType2.VARIANT, "common"),
    RARE(RenderType2.SECONDARY, "rare"),
    POPPY(RenderType2.SECONDARY, "poppy"),
    BLUE_ORCHID(RenderType2.SECONDARY, "blue_orchid"),
    WETLAND(RenderType2.SECONDARY, "wetland");

    private final RenderType2 type;
    private final String name;

    Category(RenderType2 type, String name) {
        this.type = type;
        this.name = name;
    }

    /** The colour of flower ({@link AbstractTypedBlock}) that this kind is. */
    public RenderType2 getType() {
        return this.type;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /** The kind at the meta among the kinds of the colour (a flower item's meta); the colour's first kind for a meta out of range. */
    public static Category lookup(RenderType2 type, int meta) {
        // Metas count only the kinds of the given colour, in declaration order. E.g. SECONDARY
        // meta 0 is RARE and meta 3 is WETLAND; meta 9 falls back to RARE.
        Category first = null;
        int index = 0;
        for (Category kind : values()) {
            if (kind.type == type) {
                if (index++ == meta) {
                    return kind;
                }
                if (first == null) {
                    first = kind;
                }
            }
        }
        // Null when no kind has this colour.
        return first;
    }
}
