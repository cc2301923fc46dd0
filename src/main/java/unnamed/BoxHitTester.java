package unnamed;

/**
 * Frustum test for boxes given relative to a movable origin, so many boxes can be
 * tested without re-allocating.
 * <p>
 * Call {@link #setOrigin(double, double, double)} to update the offset.
 */
public class BoxHitTester implements Frustum3 {

   private final Frustum2 backend;
   private double originX;
   private double originZ;
   private double originY;

   public BoxHitTester() {
      this(Frustum.getInstance());
   }

   public BoxHitTester(Frustum2 backend) {
      this.backend = backend;
   }

   @Override
   public void setOrigin(double camX, double camY, double camZ) {
      this.originX = camX;
      this.originY = camY;
      this.originZ = camZ;
   }

   public boolean intersectsRelative(double fromX, double fromY, double fromZ, double toX, double toY, double toZ) {
      return this.backend.intersectsBox(fromX - this.originX, fromY - this.originY, fromZ - this.originZ,
              toX - this.originX, toY - this.originY, toZ - this.originZ);
   }

   @Override
   public boolean isVisible(BoundingBox box) {
      return this.intersectsRelative(
              box.minX, box.minY, box.minZ,
              box.maxX, box.maxY, box.maxZ);
   }

   /**
    * Variant of {@link #intersectsRelative(double, double, double, double, double, double)} that uses the
    * backend's containment test instead of its overlap test.
    */
   public boolean intersectsRelativeChecked(double fromX, double fromY, double fromZ, double toX, double toY, double toZ) {
      return this.backend.containsBox(fromX - this.originX, fromY - this.originY, fromZ - this.originZ,
              toX - this.originX, toY - this.originY, toZ - this.originZ);
   }

}
