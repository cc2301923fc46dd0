package unnamed;

/** A criterion's test of the way between two places (from where a player entered to where it came out). */
public interface DistanceCheck {
    /**
     * The first three values are the start point and the last three the end point.
     */
    boolean matches(double fromX, double fromY, double fromZ, double toX, double toY, double toZ);
}
