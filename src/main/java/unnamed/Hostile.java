package unnamed;

/** A mob that attacks players; the biomes spawn it among their monsters. */
public class Hostile extends Entity {
    public Hostile(World world) {
        // Adds nothing to Entity; only its class sets it apart.
        super(world);
    }
}
