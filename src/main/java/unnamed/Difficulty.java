package unnamed;

/**
 * How hard a world is: in a peaceful world players do not starve, on hard they starve to death, on
 * normal down to the last half heart, on mild down to half their health. Ids 0 to 3, as {@link Climate}'s.
 */
public enum Difficulty {
    PEACEFUL,
    MILD,
    NORMAL,
    HARD;

    /**
     * Cached, since values() makes a new array on each call.
     */
    private static final Difficulty[] BY_ID = values();

    public int getId() {
        return this.ordinal();
    }

    /** The difficulty stored under id, taken modulo the number of difficulties. */
    public static Difficulty byId(int id) {
        // floorMod keeps negative ids in range: -1 gives HARD, 4 gives PEACEFUL.
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    public static Difficulty fromId(int id) {
        return byId(id);
    }
}
