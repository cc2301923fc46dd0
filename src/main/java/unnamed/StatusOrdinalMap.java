/*
 * Maps each ChunkKind ordinal to a case number: FULL to 1, PARTIAL to 2, EMPTY to 3, and any other
 * constant to 0.
 */
package unnamed;

class StatusOrdinalMap {

    static final int[] ordinalMap = new int[ChunkKind.values().length];

    static {
        // Each assignment has its own guard, so a missing constant leaves only its own slot at 0.
        try {
            StatusOrdinalMap.ordinalMap[ChunkKind.FULL.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            StatusOrdinalMap.ordinalMap[ChunkKind.PARTIAL.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            StatusOrdinalMap.ordinalMap[ChunkKind.EMPTY.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
    }
}
