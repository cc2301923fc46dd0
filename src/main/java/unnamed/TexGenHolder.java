package unnamed;

/** Cached texture generation state, one slot per coordinate S, T, R and Q. */
class TexGenHolder {
    /**
     * Each slot takes a pair of GL numbers, set in the order S, T, R, Q.
     */
    public TrackedSlot firstCoord = new TrackedSlot(8192, 3168);
    public TrackedSlot secondCoord = new TrackedSlot(8193, 3169);
    public TrackedSlot thirdCoord = new TrackedSlot(8194, 3170);
    public TrackedSlot fourthCoord = new TrackedSlot(8195, 3171);

    TexGenHolder(KindOrdinalMap marker) {
    }
}
