package unnamed;

/**
 * A biome that the biome table registers with its own properties; all its terrain, colours and
 * spawns come from those properties and the defaults of {@link Biome}.
 */
public class BeachBiome extends Biome {
    public BeachBiome(StyleBuilder properties) {
        super(properties);
    }
}
