package unnamed;

/**
 * Source blend factors. COLOR_SOURCE and ALPHA_SOURCE are the pair used for map drawing, GLINT the
 * one for the enchantment glint, RESET the usual alpha blending restored after it.
 */
public enum SourceFactor {
    ZERO(0),
    ONE(1),
    /**
     * Several names carry the same value, so the value alone cannot tell them apart.
     */
    SRC_ALPHA(770),
    GLINT(768),
    RESET(770),
    COLOR_SOURCE(770),
    ALPHA_SOURCE(0);

    public final int value;

    SourceFactor(int value) {
        this.value = value;
    }
}
