package unnamed;

/** A mob that the desert biome spawns among its monsters. */
public class EntityZombieVillager extends Entity {
    /**
     * Only the world is handed on; everything else comes from Entity.
     */
    public EntityZombieVillager(World world) {
        super(world);
    }
}
