package unnamed;

/** A creature that the biomes spawn among their animals. */
public class BatEntity extends Entity {
    public BatEntity(World world) {
        // Adds nothing to the base entity; only the class sets it apart.
        super(world);
    }
}
