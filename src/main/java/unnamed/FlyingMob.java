package unnamed;

/** A monster that the biomes spawn, and that rides mounts. */
public class FlyingMob extends Mob2 {
    public FlyingMob(World world) {
        super(world);
    }
}
