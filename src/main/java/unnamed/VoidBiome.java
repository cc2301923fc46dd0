package unnamed;

/**
 * A biome that the biome table registers with its own properties; all its terrain, colours and
 * spawns come from those properties and the defaults of {@link Biome}.
 */
public class VoidBiome extends Biome {
    public VoidBiome(StyleBuilder properties) {
        super(properties);
    }

    /** The void's decorator: the stone floor round the world spawn ({@link CacheStore}). */
    @Override
    protected SurfaceBuilder createSurfaceBuilder() {
        // A new builder is made on every call.
        return new CacheStore();
    }
}
