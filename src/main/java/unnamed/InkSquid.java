package unnamed;

/** The thrown locator that flies toward a found structure, as the render context names it (drawn by the fallback renderer). */
public class InkSquid extends Entity2 {
    public InkSquid(World world) {
        super(world);
    }
}
