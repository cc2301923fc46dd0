package unnamed;

/**
 * How a sound fades with distance: not at all, or linearly.
 */
public enum Mode {
    NONE,
    LINEAR
}
