package unnamed;

/** A farm animal that the render context names (drawn by the fallback renderer: its model is not in this build). */
public class PigEntity extends MobEntity {
    public PigEntity(World world) {
        super(world);
    }

    /** Two of a kind make a child of their kind. */
    @Override
    public PigEntity createChild(MobEntity mate) {
        // The mate is not read. The child is always a new pig in this pig's world.
        return new PigEntity(this.world);
    }
}
