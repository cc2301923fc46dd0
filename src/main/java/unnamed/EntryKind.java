package unnamed;

/**
 * How a scored item's value is shown.
 */
public enum EntryKind {
    STANDARD,
    HEARTS
}
