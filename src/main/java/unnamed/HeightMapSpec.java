package unnamed;

/** A creature that the snowy biomes spawn among their animals. */
public class HeightMapSpec extends Entity {
    public HeightMapSpec(World world) {
        super(world);
    }
}
