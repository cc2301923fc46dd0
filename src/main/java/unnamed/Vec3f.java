package unnamed;

/**
 * Three float values, x, y and z, as rotations are sent.
 */
public class Vec3f {
    /**
     * Final: the components can't change after construction; subclasses may read them.
     */
    protected final float x;
    protected final float y;
    protected final float z;

    public Vec3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getZ() {
        return this.z;
    }
}
