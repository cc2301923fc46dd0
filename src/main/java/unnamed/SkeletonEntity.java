package unnamed;

/** A mob that the biomes spawn among their monsters. */
public class SkeletonEntity extends Entity {
    public SkeletonEntity(World world) {
        super(world);
    }
}
