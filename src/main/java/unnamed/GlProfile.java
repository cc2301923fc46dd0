package unnamed;

/**
 * Render state presets that a draw sets up in one call.
 */
public enum GlProfile {
    /** A player's skin: its outer layer blends over the inner one by its alpha, keeping the inner alpha. */
    PLAYER_SKIN {
        @Override
        void apply() {
            GlStateManager.enableBlend();
            // The written alpha is the drawn fragment's own alpha; only the colour mixes by it.
            GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        }
    };

    /**
     * Each constant sets its state here; apply itself undoes nothing.
     */
    abstract void apply();
}
