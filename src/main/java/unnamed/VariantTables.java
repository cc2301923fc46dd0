package unnamed;

/** Switch table over {@link Variant2}: the plain kind is case 1, the badlands kind case 2. */
class VariantTables {
    /**
     * Indexed by ordinal; a slot left at 0 matches no case.
     */
    static final int[] caseByVariant = new int[Variant2.values().length];

    static {
        caseByVariant[Variant2.NORMAL.ordinal()] = 1;
        caseByVariant[Variant2.MESA.ordinal()] = 2;
    }
}
