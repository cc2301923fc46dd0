package unnamed;

/**
 * A bird that the jungles spawn among their animals, and that dances to music. (ItemSpawnEgg,
 * RegionChunkCache and RegisteredEntityPredicate use this name for the entity registry, another class.)
 */
public class EntityRegistry extends Entity {
    boolean dancing;
    boolean sitting;

    public EntityRegistry(World world) {
        super(world);
    }

    public boolean isDancing() {
        return this.dancing;
    }

    public boolean isSitting() {
        return this.sitting;
    }

    public boolean isFlying() {
        // Any time off the ground counts as flying, so jumping and falling count too.
        return !this.onGround;
    }
}
