package unnamed;

/** A creature that the biomes spawn among their animals. */
public class FoxEntity extends Entity {
    /**
     * Takes only the world; the entity holds no state of its own.
     */
    public FoxEntity(World world) {
        super(world);
    }
}
