package unnamed;

/**
 * The kinds of the stone block ({@link ServiceTypeA}), by block meta; an active kind is natural
 * stone, the kind that ore veins may replace ({@link ActiveFilter}).
 */
public enum ActiveFlagTag implements NamedValue {
    STONE("stone", true);

    private final String name;
    private final boolean active;

    ActiveFlagTag(String name, boolean active) {
        this.name = name;
        this.active = active;
    }

    /**
     * The meta is the ordinal. New kinds must go after STONE, or saved metas would name other
     * kinds.
     */
    public int getMetadata() {
        return this.ordinal();
    }

    /** Whether it is natural stone, that generated veins may replace. */
    public boolean isActive() {
        return this.active;
    }

    /** The name an item of this kind is shown under. */
    public String getLabel() {
        return this.name;
    }

    /** The kind of that meta; a meta that none has gives plain stone. */
    public static ActiveFlagTag byMetadata(int meta) {
        // A negative or too-large meta gives STONE instead of throwing, so meta 7 reads as plain
        // stone.
        return meta >= 0 && meta < values().length ? values()[meta] : STONE;
    }

    @Override
    public String getName() {
        return this.name;
    }
}
