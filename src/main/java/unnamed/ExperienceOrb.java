package unnamed;

/** A farm bird that the jungles spawn among their animals, and that hatches from a thrown egg. */
public class ExperienceOrb extends OwnableEntity {
    public ExperienceOrb(World world) {
        super(world);
    }

    /** Two birds make a chick of their kind. */
    @Override
    public ExperienceOrb createChild(MobEntity mate) {
        // The mate is not used; the chick is always this same class.
        return new ExperienceOrb(this.world);
    }
}
