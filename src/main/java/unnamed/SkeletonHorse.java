package unnamed;

/** A riding animal of the bony kind: MultiTextureLivingRenderer gives it its own texture. */
public class SkeletonHorse extends TameableMount {
    public SkeletonHorse(World world) {
        super(world);
    }

    /** Two of a kind make a child of their kind. */
    @Override
    public SkeletonHorse createChild(MobEntity mate) {
        // The child is always a SkeletonHorse in this world, whatever the mate is.
        return new SkeletonHorse(this.world);
    }
}
