package unnamed;

/**
 * A bird that the jungles spawn among their animals, and that dances to music. (ItemSpawnEgg,
 * RegionChunkCache and RegisteredEntityPredicate use this name for the entity registry, another class.)
 */
public class EntityRegistry extends Entity {
    public EntityRegistry(World world) {
        super(world);
    }
}
