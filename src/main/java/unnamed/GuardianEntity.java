package unnamed;

/** A mob that the render context names among the monsters (drawn by the fallback renderer: its model is not in this build). */
public class GuardianEntity extends Entity3 {
    public GuardianEntity(World world) {
        // Adds nothing to Entity3; only its class sets it apart.
        super(world);
    }
}
