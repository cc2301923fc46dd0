package unnamed;

/**
 * A view volume held as six planes (a, b, c, d) with a*x + b*y + c*z + d >= 0 on the inside, and
 * the matrices they were taken from.
 */
public class Frustum2 {
    public final float[][] planes = new float[6][4];
    public final float[] projectionMatrix = new float[16];
    public final float[] modelviewMatrix = new float[16];
    public final float[] clipMatrix = new float[16];

    /** True unless one plane has all eight corners of the box outside it. */
    public boolean intersectsBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        for (float[] plane : this.planes) {
            // One corner inside the plane is enough to keep the box. A box outside the volume can
            // still pass, but no visible box is ever rejected.
            if (inside(plane, minX, minY, minZ) || inside(plane, maxX, minY, minZ)
                    || inside(plane, minX, maxY, minZ) || inside(plane, maxX, maxY, minZ)
                    || inside(plane, minX, minY, maxZ) || inside(plane, maxX, minY, maxZ)
                    || inside(plane, minX, maxY, maxZ) || inside(plane, maxX, maxY, maxZ)) {
                continue;
            }
            // Every corner is outside this one plane, so no part of the box can be seen.
            return false;
        }
        return true;
    }

    /** True only when all eight corners of the box are inside every plane. */
    public boolean containsBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // This is stricter than intersectsBox: one corner outside any plane fails the box.
        for (float[] plane : this.planes) {
            if (!(inside(plane, minX, minY, minZ) && inside(plane, maxX, minY, minZ)
                    && inside(plane, minX, maxY, minZ) && inside(plane, maxX, maxY, minZ)
                    && inside(plane, minX, minY, maxZ) && inside(plane, maxX, minY, maxZ)
                    && inside(plane, minX, maxY, maxZ) && inside(plane, maxX, maxY, maxZ))) {
                return false;
            }
        }
        return true;
    }

    private static boolean inside(float[] plane, double x, double y, double z) {
        // The test is strictly greater than zero, so a corner lying exactly on a plane counts as
        // outside.
        return plane[0] * x + plane[1] * y + plane[2] * z + plane[3] > 0.0D;
    }
}
