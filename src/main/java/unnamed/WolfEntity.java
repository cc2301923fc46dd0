package unnamed;

/** A creature that the biomes spawn among their animals. */
public class WolfEntity extends Entity {
    public WolfEntity(World world) {
        super(world);
    }
}
