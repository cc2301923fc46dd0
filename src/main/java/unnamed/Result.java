package unnamed;

/** How rare an item is, which its name is shown by: a plain item is common, an enchanted one rare. */
public enum Result {
    /**
     * The constants are lowercase, so their name() is lowercase too.
     */
    common,
    rare,
    epic
}
