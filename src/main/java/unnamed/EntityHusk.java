package unnamed;

/** A mob that the desert biome spawns among its monsters. */
public class EntityHusk extends Entity {
    /**
     * The world the mob lives in is passed on unchanged.
     */
    public EntityHusk(World world) {
        super(world);
    }
}
