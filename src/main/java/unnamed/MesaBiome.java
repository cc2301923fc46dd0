package unnamed;

/**
 * A biome that the biome table registers with its own properties; its terrain, colours and spawns
 * come from those properties and the defaults of {@link Biome}, its decorator from {@link TerrainPopulator}.
 */
public class MesaBiome extends Biome {
    public MesaBiome(StyleBuilder properties) {
        super(properties);
    }

    /** Its decorator adds ore veins to the common decorations ({@link TerrainPopulator}). */
    @Override
    protected SurfaceBuilder createSurfaceBuilder() {
        // A new decorator is made on every call, bound to this biome; nothing here keeps or reuses
        // it.
        return new TerrainPopulator(this, null);
    }
}
