package unnamed;

/**
 * The face a huge mushroom block shows: its place in the 3x3 cap (1 north-west to 9 south-east,
 * 5 the centre), a block inside the cap, or a piece of stem.
 */
public enum MushroomVariant implements NamedValue {
    ALL_INSIDE(0, "all_inside"),
    NORTH_WEST(1, "north_west"),
    NORTH(2, "north"),
    NORTH_EAST(3, "north_east"),
    WEST(4, "west"),
    CENTER(5, "center"),
    EAST(6, "east"),
    SOUTH_WEST(7, "south_west"),
    SOUTH(8, "south"),
    SOUTH_EAST(9, "south_east"),
    STEM(10, "stem");

    /**
     * 16 slots cover every 4-bit index. Indexes 11 to 15 stay null.
     */
    private static final MushroomVariant[] BY_META = new MushroomVariant[16];
    private final int meta;
    private final String name;

    MushroomVariant(int meta, String name) {
        this.meta = meta;
        this.name = name;
    }

    /** The variant of that index; an index that none has gives the inside. */
    public static MushroomVariant byMetadata(int meta) {
        // Null entries and indexes outside 0 to 15 both give ALL_INSIDE, never null.
        MushroomVariant variant = meta >= 0 && meta < BY_META.length ? BY_META[meta] : null;
        return variant == null ? ALL_INSIDE : variant;
    }

    @Override
    public String getName() {
        return this.name;
    }

    static {
        // Runs once all constants exist. Each meta must be under 16 and unique, or a later one
        // overwrites an earlier.
        for (MushroomVariant variant : values()) {
            BY_META[variant.meta] = variant;
        }
    }
}
