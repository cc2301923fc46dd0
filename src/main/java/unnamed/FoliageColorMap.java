package unnamed;

/**
 * The foliage colours of the biomes: a 256 by 256 colour table looked up by two values from 0 to 1, the
 * second scaling the first, so only one triangle of the table is read. The table's picture is missing
 * art, so it stays blank.
 */
public final class FoliageColorMap {
    private static final int[] COLORS = new int[256 * 256];

    private FoliageColorMap() {
    }

    /** Takes the table's colours, as read from its picture when the resources are loaded. */
    public static void load(int[] colors) {
        // Copies at most 65536 colours. A shorter array leaves the rest of the table as it was,
        // which is zero before the first load.
        System.arraycopy(colors, 0, COLORS, 0, Math.min(colors.length, COLORS.length));
    }

    /** The colour of foliage where no biome is known: the middle of the table's warm, wet edge. */
    public static int getBasicColor() {
        return getColor(0.5D, 1.0D);
    }

    public static int getColor(double first, double second) {
        // Example: getColor(0.5, 1.0) gives first 0.5, column 0, row 127 and index 127 << 8 =
        // 32512. Values outside 0 to 1 can fall off the table and give 0.
        first *= second;
        int column = (int)((1.0D - second) * 255.0D);
        int row = (int)((1.0D - first) * 255.0D);
        int index = row << 8 | column;
        return index >= 0 && index < COLORS.length ? COLORS[index] : 0;
    }
}
