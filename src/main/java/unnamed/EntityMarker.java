package unnamed;

/** A mob that the biomes spawn among their monsters. */
public class EntityMarker extends Mob2 {
    /**
     * The world the mob lives in is passed on unchanged.
     */
    public EntityMarker(World world) {
        super(world);
    }
}
