package unnamed;

/** A team's tier setting, which the team packet carries by its key; the packet starts from DEFAULT. */
public enum Outcome2 {
    DEFAULT;

    /**
     * The key is the constant in lower case, so DEFAULT gives "default".
     */
    public final String key = this.name().toLowerCase(java.util.Locale.ROOT);
}
