/*
 * Declares three getters that report a point's x, y and z as doubles.
 */
package unnamed;

public interface NoiseSource3 {

    double getX();
    double getY();
    double getZ();
}
