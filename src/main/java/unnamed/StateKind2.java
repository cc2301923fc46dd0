package unnamed;

/** What a boss bar packet ({@link ObjectState}) tells a client: the bar is added or removed, or one part of it changed. */
public enum StateKind2 {
    ADD,
    REMOVE,
    /**
     * Each UPDATE kind names the one part of the bar that changed.
     */
    UPDATE_VALUE,
    UPDATE_BASE,
    UPDATE_STYLE,
    UPDATE_FLAGS
}
