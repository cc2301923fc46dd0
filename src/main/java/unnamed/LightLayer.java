package unnamed;

/** The two kinds of light in a world: from the sky and from blocks; each has the level a place out of reach takes. */
public enum LightLayer {
    /**
     * Out of reach, sky light reads full (15) and block light reads none.
     */
    PRIMARY(15),
    SECONDARY(0);

    public final int defaultValue;

    LightLayer(int defaultValue) {
        this.defaultValue = defaultValue;
    }
}
