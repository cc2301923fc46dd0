package unnamed;

/** The two colours that flowers come in: VARIANT the yellow ({@link BlockRenderSettings}), SECONDARY the red. */
public enum RenderType2 {
    VARIANT,
    SECONDARY
}
