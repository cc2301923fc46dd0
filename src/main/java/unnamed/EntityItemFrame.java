package unnamed;

/** A frame hung on a wall that shows an item, as the render context names it (drawn by the fallback renderer). */
public class EntityItemFrame extends Entity2 {
    public EntityItemFrame(World world) {
        super(world);
    }

    public static void registerFixes(Registry2 registry) {
        Entity3.registerFixes(registry, EntityItemFrame.class);
    }
}
