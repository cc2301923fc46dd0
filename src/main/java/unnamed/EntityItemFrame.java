package unnamed;

/** A frame hung on a wall that shows an item, as the render context names it (drawn by the fallback renderer).
 * It holds no item yet: its one maker (ItemUseAction.2) is not built, and no file gives its item or hanging rules. */
public class EntityItemFrame extends Entity2 {
    public EntityItemFrame(World world) {
        super(world);
    }

    /**
     * The registry is handed to Entity3's fixes, under this class.
     */
    public static void registerFixes(Registry2 registry) {
        Entity3.registerFixes(registry, EntityItemFrame.class);
    }
}
