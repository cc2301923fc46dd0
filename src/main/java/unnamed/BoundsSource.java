/*
 * Exposes a world and x, y and z coordinates for a container.
 */
package unnamed;

public interface BoundsSource extends Container {
  World getCenter();

  double getX();

  double getZ();

  double getY();
}
