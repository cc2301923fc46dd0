package unnamed;

/** A farm bird that the jungles spawn among their animals, and that hatches from a thrown egg. */
public class ExperienceOrb extends Entity {
    public ExperienceOrb(World world) {
        super(world);
    }
}
