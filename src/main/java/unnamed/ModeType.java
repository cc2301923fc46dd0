package unnamed;

/** A team's mode setting, which the team packet carries by its key; the packet starts from DEFAULT. */
public enum ModeType {
    DEFAULT;

    /**
     * The ROOT locale keeps the key the same under any default locale; the case mapping of some
     * locales would change the letters.
     */
    public final String key = this.name().toLowerCase(java.util.Locale.ROOT);
}
