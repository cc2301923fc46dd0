package unnamed;

/**
 * How hard a world is, from peaceful to hard; its id travels in packets as one byte.
 */
public enum Climate {
    PEACEFUL(0, "peaceful"),
    MILD(1, "easy"),
    NORMAL(2, "normal"),
    HARD(3, "hard");

    /** The level with no threat, under the name the regional weight reads it by. */
    public static final Climate NONE = PEACEFUL;
    /** The hardest level, under the name the regional weight reads it by. */
    public static final Climate SEVERE = HARD;

    private final int id;
    private final String translationKey;

    Climate(int id, String name) {
        this.id = id;
        this.translationKey = "climate." + name;
    }

    public int getId() {
        return this.id;
    }

    /** The level as a factor (0 for peaceful up to 3 for hard). */
    public float getLevel() {
        return this.id;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    /** The level with this id; ids past the last wrap round, so id + 1 steps to the next level. */
    public static Climate byId(int id) {
        Climate[] values = values();
        return values[Math.floorMod(id, values.length)];
    }

    public static Climate fromId(int id) {
        return byId(id);
    }
}
