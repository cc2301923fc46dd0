package unnamed;

/**
 * The open grassland biome that the biome table registers twice: plain, and in a mutated form.
 */
public class ForestBiome2 extends Biome {
    /**
     * Tells the plain registration from the mutated one.
     */
    private final boolean mutated;

    public ForestBiome2(boolean mutated, StyleBuilder properties) {
        super(properties);
        this.mutated = mutated;
    }
}
