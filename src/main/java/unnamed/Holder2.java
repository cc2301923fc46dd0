package unnamed;

/** How a boss bar is divided: plain, or into notches drawn from the rows below the colours. */
public enum Holder2 {
    /**
     * The only constant, so every bar is undivided.
     */
    NONE;

    /** A bar that is not divided. */
    public static final Holder2 DEFAULT = NONE;
}
