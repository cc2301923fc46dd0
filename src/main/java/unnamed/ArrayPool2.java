package unnamed;

/**
 * Hands the layer stages of the biome map their int arrays. Every call gives a fresh array of the
 * asked length, so no stage sees the values of another.
 */
public final class ArrayPool2 {
    private ArrayPool2() {
    }

    /**
     * Arrays are never reused, so a caller may keep or change its array. Size 0 gives an empty
     * array, and a negative size throws NegativeArraySizeException.
     */
    public static int[] getIntArray(int size) {
        return new int[size];
    }

    /**
     * This and the three below only call getIntArray and act alike.
     */
    public static int[] allocate(int size) {
        return getIntArray(size);
    }

    public static int[] getInts(int size) {
        return getIntArray(size);
    }

    public static int[] obtain(int size) {
        return getIntArray(size);
    }

    public static int[] take(int size) {
        return getIntArray(size);
    }
}
