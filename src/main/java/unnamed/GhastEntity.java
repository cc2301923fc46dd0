package unnamed;

/** A mob that the biomes spawn in their water. */
public class GhastEntity extends Entity {
    public GhastEntity(World world) {
        super(world);
    }
}
