package unnamed;

/** A camera view volume that answers whether a box can be seen from the current origin. */
public interface Frustum3 {
    /**
     * Set this before isVisible; boxes are judged from the last origin given.
     */
    void setOrigin(double camX, double camY, double camZ);

    boolean isVisible(BoundingBox box);
}
