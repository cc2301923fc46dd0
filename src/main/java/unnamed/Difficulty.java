package unnamed;

/**
 * How hard a world is: in a peaceful world players do not starve, on hard they starve to death, else
 * down to the last half heart.
 */
public enum Difficulty {
    PEACEFUL,
    NORMAL,
    HARD;

    private static final Difficulty[] BY_ID = values();

    public int getId() {
        return this.ordinal();
    }

    /** The difficulty stored under id, taken modulo the number of difficulties. */
    public static Difficulty byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    public static Difficulty fromId(int id) {
        return byId(id);
    }
}
