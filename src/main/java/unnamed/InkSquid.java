package unnamed;

/** The thrown locator that flies toward a found structure, as the render context names it (drawn by the fallback renderer).
 * It does nothing of its own yet: its one maker (BoneMealItem) is not built, so no file gives its flight. */
public class InkSquid extends Entity2 {
    public InkSquid(World world) {
        // Adds nothing to Entity2; it only takes up its place in the world.
        super(world);
    }
}
