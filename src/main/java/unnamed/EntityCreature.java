package unnamed;

/** A rare creature that the snowy biomes spawn among their animals. */
public class EntityCreature extends Entity {
    public EntityCreature(World world) {
        super(world);
    }
}
