package unnamed;

/** An entity that the biomes spawn among their ambient creatures. */
public class Arrow extends Entity {
    /**
     * Only passes the world to Entity and adds no behaviour.
     */
    public Arrow(World world) {
        super(world);
    }
}
