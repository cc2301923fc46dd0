package unnamed;

/** Cached alpha test: the capability, the comparison function and the reference value. */
class AlphaTestHolder {
    public GlToggle toggle = new GlToggle(3008);
    /**
     * The same starting function and reference that AlphaState starts with.
     */
    public int func = 519;
    public float ref = -1.0F;

    AlphaTestHolder(KindOrdinalMap marker) {
    }
}
