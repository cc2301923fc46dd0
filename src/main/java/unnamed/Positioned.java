package unnamed;

/** A position in a world: its coordinates and the world they lie in. */
public interface Positioned extends NoiseSource3 {
    World getWorld();
}
