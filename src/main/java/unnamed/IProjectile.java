package unnamed;

/** Something that can be sent flying toward a heading. */
public interface IProjectile {
    /** Sends it along x, y, z at the speed, scattered by the inaccuracy. */
    void shoot(double x, double y, double z, float velocity, float inaccuracy);
}
