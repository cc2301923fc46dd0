package unnamed;

/** The two colours that flowers come in: VARIANT the yellow ({@link BlockRenderSettings}), SECONDARY the red. */
public enum RenderType2 {
    VARIANT,
    SECONDARY;

    /** The flower block of this colour, as the biome decorator plants it. */
    public AbstractTypedBlock getBlock() {
        // Any value other than VARIANT gives the red flower.
        return this == VARIANT ? Blocks.YELLOW_FLOWER : Blocks.RED_FLOWER;
    }
}
