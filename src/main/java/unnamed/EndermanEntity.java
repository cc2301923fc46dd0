package unnamed;

/** A mob that the biomes spawn among their monsters. */
public class EndermanEntity extends Entity {
    public EndermanEntity(World world) {
        super(world);
    }
}
