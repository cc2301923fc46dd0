/*
 * Immutable box of doubles: every field is final and each method returns a new box or a value. The
 * constructor sorts each pair of coordinates, so corners may come in any order. The
 * calculate*Offset methods cut a proposed move of another box along one axis so that it stops
 * flush against this one. calculateIntercept finds where a segment first crosses a face.
 */
package unnamed;

/** A box lined up with the world's axes, from its min to its max corner, in block units. */
public class BoundingBox {
    public final double minX;
    public final double minY;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public BoundingBox(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Sorting each axis keeps min at or below max; e.g. x1 = 5, x2 = 2 gives minX 2 and maxX
        // 5.
        this.minX = Math.min(x1, x2);
        this.minY = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    /** The box between the corners of the two positions. */
    public BoundingBox(BlockPos from, BlockPos to) {
        this(from.getX(), from.getY(), from.getZ(), to.getX(), to.getY(), to.getZ());
    }

    public BoundingBox(BlockPos pos) {
        // A one-block box with the position as its min corner, e.g. (2, 5, -3) up to (3, 6, -2).
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public BoundingBox offset(double x, double y, double z) {
        return new BoundingBox(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public BoundingBox offset(BlockPos pos) {
        return this.offset(pos.getX(), pos.getY(), pos.getZ());
    }

    /** Stretches the box on the side each amount points to. */
    public BoundingBox expand(double x, double y, double z) {
        // A negative amount moves the min face and a positive one the max face, so expand(-2, 0,
        // 3) on (0,0,0)-(1,1,1) gives (-2,0,0)-(1,1,4).
        return new BoundingBox(x < 0 ? this.minX + x : this.minX, y < 0 ? this.minY + y : this.minY, z < 0 ? this.minZ + z : this.minZ,
                x > 0 ? this.maxX + x : this.maxX, y > 0 ? this.maxY + y : this.maxY, z > 0 ? this.maxZ + z : this.maxZ);
    }

    /** Shrinks the box from the side each amount points to. */
    public BoundingBox contract(double x, double y, double z) {
        // A negative amount pulls the min face in and a positive one the max face, so
        // contract(-0.25, 0, 0.25) on (0,0,0)-(1,1,1) gives (0.25,0,0)-(1,1,0.75).
        return new BoundingBox(x < 0 ? this.minX - x : this.minX, y < 0 ? this.minY - y : this.minY, z < 0 ? this.minZ - z : this.minZ,
                x > 0 ? this.maxX - x : this.maxX, y > 0 ? this.maxY - y : this.maxY, z > 0 ? this.maxZ - z : this.maxZ);
    }

    public BoundingBox grow(double x, double y, double z) {
        // Both faces on each axis move out, so each side grows by twice the amount.
        return new BoundingBox(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public BoundingBox grow(double d) {
        return this.grow(d, d, d);
    }

    public double getAverageEdgeLength() {
        // Mean of the three side lengths, e.g. 1 by 2 by 3 gives 2.
        return ((this.maxX - this.minX) + (this.maxY - this.minY) + (this.maxZ - this.minZ)) / 3.0D;
    }

    /** Whether the point lies inside the box, its faces left out. */
    public boolean contains(Vec3 point) {
        return point.x > this.minX && point.x < this.maxX && point.y > this.minY && point.y < this.maxY && point.z > this.minZ && point.z < this.maxZ;
    }

    /**
     * Where the segment from start to end first meets a face of the box, with that face (from inside,
     * the face it leaves through); null where it misses the box.
     */
    @javax.annotation.Nullable
    public AiContext calculateIntercept(Vec3 start, Vec3 end) {
        double[] from = {start.x, start.y, start.z};
        double[] delta = {end.x - start.x, end.y - start.y, end.z - start.z};
        double[] min = {this.minX, this.minY, this.minZ};
        double[] max = {this.maxX, this.maxY, this.maxZ};
        Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
        // The smallest fraction along the segment found so far; a later plane is kept only if
        // nearer, so the first face reached wins.
        double best = Double.MAX_VALUE;
        Direction face = null;
        for (int axis = 0; axis < 3; ++axis) {
            // A segment parallel to this axis never crosses its planes, and skipping it avoids
            // dividing by zero.
            if (delta[axis] == 0.0D) {
                continue;
            }
            for (int plane = 0; plane < 2; ++plane) {
            // Fraction of the way from start (0) to end (1) at which this plane is crossed; e.g.
            // start x 0, end x 4, minX 1 gives 0.25.
            double t = ((plane == 0 ? min[axis] : max[axis]) - from[axis]) / delta[axis];
            if (t < 0.0D || t > 1.0D || t >= best) {
                continue;
            }
            // The crossing counts only where the other two coordinates lie within the box, edges
            // included.
            boolean inside = true;
            for (int other = 0; other < 3; ++other) {
                double at = from[other] + delta[other] * t;
                if (other != axis && (at < min[other] || at > max[other])) {
                    inside = false;
                }
            }
            if (inside) {
                best = t;
                face = faces[axis][plane];
            }
            }
        }
        // Nothing was crossed within the segment: it misses the box or lies wholly inside it.
        if (face == null) {
            return null;
        }
        return new AiContext(new Vec3(start.x + delta[0] * best, start.y + delta[1] * best, start.z + delta[2] * best), face);
    }

    public BoundingBox union(BoundingBox o) {
        return new BoundingBox(Math.min(this.minX, o.minX), Math.min(this.minY, o.minY), Math.min(this.minZ, o.minZ),
                Math.max(this.maxX, o.maxX), Math.max(this.maxY, o.maxY), Math.max(this.maxZ, o.maxZ));
    }

    public BoundingBox intersect(BoundingBox o) {
        return new BoundingBox(Math.max(this.minX, o.minX), Math.max(this.minY, o.minY), Math.max(this.minZ, o.minZ),
                Math.min(this.maxX, o.maxX), Math.min(this.maxY, o.maxY), Math.min(this.maxZ, o.maxZ));
    }

    /** The same as {@link #grow(double)}, under the name some callers use. */
    public BoundingBox inflate(double d) {
        return this.grow(d);
    }

    public boolean intersects(BoundingBox o) {
        // Strict tests, so boxes that only share a face do not intersect.
        return this.minX < o.maxX && this.maxX > o.minX && this.minY < o.maxY && this.maxY > o.minY
                && this.minZ < o.maxZ && this.maxZ > o.minZ;
    }

    public BoundingBox setMaxY(double y) {
        return new BoundingBox(this.minX, this.minY, this.minZ, this.maxX, y, this.maxZ);
    }

    /**
     * How far {@code other} may move by {@code offset} along x before it runs into this box; boxes that
     * don't overlap on the other two axes never stop it.
     */
    public double calculateXOffset(BoundingBox other, double offset) {
        // With no overlap on y and z, the boxes pass each other along x.
        if (other.maxY <= this.minY || other.minY >= this.maxY || other.maxZ <= this.minZ || other.minZ >= this.maxZ) {
            return offset;
        }
        // Moving toward +x from wholly below: the move is cut to the gap, e.g. other.maxX 3, minX
        // 4, offset 2.5 gives 1.
        if (offset > 0.0D && other.maxX <= this.minX) {
            return Math.min(offset, this.minX - other.maxX);
        }
        // The same from the max side; Math.max because both values are zero or negative.
        if (offset < 0.0D && other.minX >= this.maxX) {
            return Math.max(offset, this.maxX - other.minX);
        }
        // Already overlapping on x, or moving away: the move stays as it is.
        return offset;
    }

    /**
     * As calculateXOffset, with y as the moving axis and x and z as the axes that must overlap.
     */
    public double calculateYOffset(BoundingBox other, double offset) {
        if (other.maxX <= this.minX || other.minX >= this.maxX || other.maxZ <= this.minZ || other.minZ >= this.maxZ) {
            return offset;
        }
        if (offset > 0.0D && other.maxY <= this.minY) {
            return Math.min(offset, this.minY - other.maxY);
        }
        if (offset < 0.0D && other.minY >= this.maxY) {
            return Math.max(offset, this.maxY - other.minY);
        }
        return offset;
    }

    /**
     * As calculateXOffset, moving along z with x and y overlapping.
     */
    public double calculateZOffset(BoundingBox other, double offset) {
        if (other.maxX <= this.minX || other.minX >= this.maxX || other.maxY <= this.minY || other.minY >= this.maxY) {
            return offset;
        }
        if (offset > 0.0D && other.maxZ <= this.minZ) {
            return Math.min(offset, this.minZ - other.maxZ);
        }
        if (offset < 0.0D && other.minZ >= this.maxZ) {
            return Math.max(offset, this.maxZ - other.minZ);
        }
        return offset;
    }

    @Override
    public String toString() {
        return "box[" + this.minX + ", " + this.minY + ", " + this.minZ + " -> " + this.maxX + ", " + this.maxY + ", " + this.maxZ + "]";
    }
}
