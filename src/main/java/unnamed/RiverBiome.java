package unnamed;

/**
 * A biome that the biome table registers in several forms, told apart by two switches; its terrain,
 * colours and spawns come from its properties and the defaults of {@link Biome}.
 */
public class RiverBiome extends Biome {
    private final boolean firstForm;
    private final boolean secondForm;

    /**
     * The two switches mark which registered form this is; everything else comes from the
     * properties.
     */
    public RiverBiome(boolean firstForm, boolean secondForm, StyleBuilder properties) {
        super(properties);
        this.firstForm = firstForm;
        this.secondForm = secondForm;
    }
}
