package unnamed;

/** The kind of a node of a path; every node is of the plain kind unless a finder marks it. */
public enum GameRule {
    /**
     * The only constant, so every node is of this kind.
     */
    DEFAULT
}
