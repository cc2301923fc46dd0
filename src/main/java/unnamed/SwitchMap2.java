package unnamed;

/** Switch table for {@link Variant}: ordinal to case number (FIRST 1, SECOND 2, THIRD 3), as FuzzyZoomLayer reads it. */
final class SwitchMap2 {
    /**
     * Sized by Variant's count, so every ordinal indexes safely; a value left unlisted reads 0.
     */
    static final int[] variantOrdinalMap = new int[Variant.values().length];

    static {
        variantOrdinalMap[Variant.FIRST.ordinal()] = 1;
        variantOrdinalMap[Variant.SECOND.ordinal()] = 2;
        variantOrdinalMap[Variant.THIRD.ordinal()] = 3;
    }

    private SwitchMap2() {
    }
}
