package unnamed;

/** A mob that the desert biome spawns among its monsters. */
public class EntityZombie extends Entity {
    /**
     * Only the world is handed on; everything else comes from Entity.
     */
    public EntityZombie(World world) {
        super(world);
    }
}
