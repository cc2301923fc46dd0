package unnamed;

/** A riding animal of the undead kind: MultiTextureLivingRenderer gives it its own texture. */
public class ZombieHorse extends TameableMount {
    public ZombieHorse(World world) {
        super(world);
    }

    /** Two of a kind make a child of their kind. */
    @Override
    public ZombieHorse createChild(MobEntity mate) {
        return new ZombieHorse(this.world);
    }
}
