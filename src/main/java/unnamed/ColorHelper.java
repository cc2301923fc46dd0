package unnamed;

/** The tints that blocks take from the biome they stand in. */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** The foliage colour of the biome at the position. */
    public static int getColorAt(ItemInventory world, BlockPos2 pos) {
        return world.getHandler(pos).getFoliageColorAt(pos);
    }
}
