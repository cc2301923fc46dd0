package unnamed;

/** A tameable animal that the render context names (drawn by the fallback renderer: its model is not in this build). */
public class CatEntity extends TameableAnimal {
    public CatEntity(World world) {
        super(world);
    }

    /** Two of a kind make a child of their kind. */
    @Override
    public CatEntity createChild(MobEntity mate) {
        // The mate is not used; the child is always a new CatEntity in this world.
        return new CatEntity(this.world);
    }
}
