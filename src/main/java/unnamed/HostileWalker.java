package unnamed;

/** A walking monster that the render context names (drawn by the fallback renderer: its model is not in this build). */
public class HostileWalker extends Entity3 {
    public HostileWalker(World world) {
        // Adds nothing to Entity3; only its class sets it apart.
        super(world);
    }
}
