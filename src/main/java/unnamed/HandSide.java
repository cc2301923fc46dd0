package unnamed;

/** The side of the body a hand is on. */
public enum HandSide {
    LEFT,
    RIGHT;

    public HandSide opposite() {
        // Each side maps to the other, so opposite twice gives the side back.
        return this == LEFT ? RIGHT : LEFT;
    }
}
