package unnamed;

/** A mob that the biomes spawn among their monsters. */
public class WitchEntity extends Entity {
    /**
     * The world goes to Entity unchanged; nothing else is set here.
     */
    public WitchEntity(World world) {
        super(world);
    }
}
