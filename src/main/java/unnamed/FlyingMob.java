package unnamed;

/** A monster that the biomes spawn, and that rides mounts. */
public class FlyingMob extends Entity {
    public FlyingMob(World world) {
        super(world);
    }
}
