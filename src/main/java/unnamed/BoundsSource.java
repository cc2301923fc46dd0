package unnamed;

public interface BoundsSource extends SelectionListAccess {
  World getCenter();

  double getX();

  double getZ();

  double getY();
}
