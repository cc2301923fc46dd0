package unnamed;

/** A creature that the mushroom biome spawns among its animals. */
public class MushroomCow extends Entity {
    /**
     * Takes only the world, and keeps every other Entity default.
     */
    public MushroomCow(World world) {
        super(world);
    }
}
