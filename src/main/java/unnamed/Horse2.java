package unnamed;

/** A mob that the biomes spawn among their monsters. */
public class Horse2 extends Entity {
    public Horse2(World world) {
        // Adds nothing to Entity; only its class sets it apart.
        super(world);
    }
}
