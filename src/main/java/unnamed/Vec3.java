/*
 * An immutable vector of three doubles. Every operation returns a new Vec3 and never changes the
 * receiver. The coordinates are stored twice, under the xCoord names and the short names. The
 * alias methods (dotProduct, distanceSquared, squareDistanceTo, rotateY) only delegate, so each of
 * them gives exactly the same result as the method it calls.
 */
package unnamed;

/** A point or direction in the world, in block units. */
public class Vec3 {
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    /**
     * A shared instance; normalize hands back this same object for any near-zero vector.
     */
    public static final Vec3 ZERO = new Vec3(0.0D, 0.0D, 0.0D);
    /** The same coordinates as xCoord, yCoord and zCoord, under the short names. */
    public final double x;
    public final double y;
    public final double z;

    /**
     * Both sets of names take the same values here, and because they are final they can never
     * differ later.
     */
    public Vec3(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 add(double dx, double dy, double dz) {
        return new Vec3(this.x + dx, this.y + dy, this.z + dz);
    }

    public Vec3 add(Vec3 other) {
        return this.add(other.x, other.y, other.z);
    }

    public Vec3 subtract(double dx, double dy, double dz) {
        return this.add(-dx, -dy, -dz);
    }

    public Vec3 subtract(Vec3 other) {
        return new Vec3(this.x - other.x, this.y - other.y, this.z - other.z);
    }

    public Vec3 scale(double factor) {
        return new Vec3(this.x * factor, this.y * factor, this.z * factor);
    }

    public double dot(Vec3 other) {
        return this.x * other.x + this.y * other.y + this.z * other.z;
    }

    public double dotProduct(Vec3 other) {
        return this.dot(other);
    }

    public Vec3 cross(Vec3 other) {
        // Right-handed: (1,0,0) crossed with (0,1,0) gives (0*0-0*1, 0*0-1*0, 1*1-0*0) = (0,0,1).
        return new Vec3(this.y * other.z - this.z * other.y, this.z * other.x - this.x * other.z, this.x * other.y - this.y * other.x);
    }

    public double length() {
        return Math.sqrt(this.dot(this));
    }

    /** The vector of length one in the same direction; the zero vector stays zero. */
    public Vec3 normalize() {
        double len = this.length();
        // Lengths under 1.0E-4 give ZERO rather than dividing by a tiny length, which would blow
        // the components up.
        return len < 1.0E-4D ? ZERO : new Vec3(this.x / len, this.y / len, this.z / len);
    }

    /**
     * Squared, so there is no square root; compare it against a squared range. From (0,0,0) to
     * (3,4,0) this gives 25.
     */
    public double distanceSq(double px, double py, double pz) {
        double dx = px - this.x;
        double dy = py - this.y;
        double dz = pz - this.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double squareDistanceTo(Vec3 other) {
        return this.distanceSq(other.x, other.y, other.z);
    }

    public double distanceSquared(Vec3 other) {
        return this.squareDistanceTo(other);
    }

    public double distanceTo(Vec3 other) {
        return Math.sqrt(this.squareDistanceTo(other));
    }

    /** Turned about the x axis by the angle in radians. */
    public Vec3 rotatePitch(float angle) {
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        // With an angle of pi/2, c is 0 and s is 1, so (0,1,0) becomes (0,0,-1).
        return new Vec3(this.x, this.y * c + this.z * s, this.z * c - this.y * s);
    }

    /** Turned about the y axis by the angle in radians. */
    public Vec3 rotateYaw(float angle) {
        double c = Math.cos(angle);
        double s = Math.sin(angle);
        // With an angle of pi/2, (1,0,0) becomes (0,0,-1).
        return new Vec3(this.x * c + this.z * s, this.y, this.z * c - this.x * s);
    }

    public Vec3 rotateY(float angle) {
        return this.rotateYaw(angle);
    }

    @Override
    public String toString() {
        return "(" + this.x + ", " + this.y + ", " + this.z + ")";
    }
}
