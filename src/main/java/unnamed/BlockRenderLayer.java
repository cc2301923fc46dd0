package unnamed;

/** The pass a block's faces are drawn in. */
public enum BlockRenderLayer {
    /**
     * Ordinals follow this order, so inserting a layer shifts the ordinal of every layer after it.
     */
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT
}
