package unnamed;

/** A mob that the biomes spawn among their monsters. */
public class EntityMarker extends Entity {
    public EntityMarker(World world) {
        super(world);
    }
}
