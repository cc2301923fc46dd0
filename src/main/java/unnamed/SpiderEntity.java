package unnamed;

/** A mob that the biomes spawn among their monsters. */
public class SpiderEntity extends Entity {
    public SpiderEntity(World world) {
        super(world);
    }
}
