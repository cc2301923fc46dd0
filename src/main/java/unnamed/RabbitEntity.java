package unnamed;

/** A creature that the biomes spawn among their animals. */
public class RabbitEntity extends Entity3 {
    public RabbitEntity(World world) {
        // All behaviour comes from Entity3; this type only gives the creature its own class.
        super(world);
    }
}
