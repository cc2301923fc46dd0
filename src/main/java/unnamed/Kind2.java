package unnamed;

/** The four texture-generation coordinates. */
public enum Kind2 {
    /**
     * A constant added here gets case 0 in KindOrdinalMap until it is given a number.
     */
    S,
    T,
    R,
    Q
}
