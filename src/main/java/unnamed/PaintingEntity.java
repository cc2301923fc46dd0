package unnamed;

/** A picture hung on a wall, as the render context names it (drawn by the fallback renderer: its art is not in this build). */
public class PaintingEntity extends Entity2 {
    public PaintingEntity(World world) {
        // Nothing beyond the world is set here.
        super(world);
    }
}
