package unnamed;

/** A tameable animal that the render context names (drawn by the fallback renderer: its model is not in this build). */
public class ParrotEntity extends TameableAnimal {
    public ParrotEntity(World world) {
        super(world);
    }

    /** Two of a kind make a child of their kind. */
    @Override
    public ParrotEntity createChild(MobEntity mate) {
        // The mate is not used; the child is a plain parrot in this parrot's world.
        return new ParrotEntity(this.world);
    }
}
