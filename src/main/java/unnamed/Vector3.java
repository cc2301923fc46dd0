/*
 * Holds three public mutable double coordinates, with no behaviour.
 */
package unnamed;

public class Vector3 {

    public double x;
    public double y;
    public double z;

}
