package unnamed;

/** A creature that the biomes spawn among their animals. */
public class RabbitEntity extends Entity {
    public RabbitEntity(World world) {
        super(world);
    }
}
