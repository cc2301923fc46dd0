/*
 * Reports itself as not enabled and resolves a water color for a block position. A global color
 * resolver wins if one is set; otherwise the water override applies when enabled; otherwise the
 * biome's own water color is used.
 */
package unnamed;

final class StateResolver
implements Selectable {
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * Maps the biome at the given position to its color.
     */

    @Override
    public int resolve(BlockState state, ItemInventory access, BlockPos2 pos) {
        boolean debug = Flags.checkFlag();
        // The biome is fetched first because all three branches color by it.
        Biome biome = ColorUtil.getBiome(access, pos);
        ColorResolver getter = ColorUtil.colorResolver;
        if (getter != null) {
            return getter.getColor(biome, pos);
        }
        boolean performOverride = Attributes.waterOverride.isEnabled();
        // Checked only when no global resolver is configured.
        if (performOverride) {
            return Attributes.applyOverride(biome, Attributes.waterOverride);
        }
        return biome.getWaterColor();
    }
}
