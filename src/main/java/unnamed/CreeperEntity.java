package unnamed;

/** A mob that the biomes spawn among their monsters. */
public class CreeperEntity extends Entity {
    /**
     * It adds nothing of its own. All behaviour comes from Entity.
     */
    public CreeperEntity(World world) {
        super(world);
    }
}
