/*
 * Holds an immutable integer position and builds new positions from it without changing it. Every
 * offset, step and direction helper ends in offset(dx, dy, dz) or BlockPos2.step, so each returns
 * a fresh BlockPos2. Equality, hashing and ordering read only the three coordinates, so positions
 * with the same numbers act as one key in maps, sets and sorted collections.
 */
package unnamed;

/**
 * Three integer coordinates. The steps and offsets hand back a {@link BlockPos2}, the block position
 * that the world is addressed with.
 */
public class BlockPos implements Comparable<BlockPos> {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);
    public static final BlockPos ORIGIN = ZERO;

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        // Each coordinate goes through MathUtil2.floor before reaching the integer constructor.
        this(MathUtil2.floor(x), MathUtil2.floor(y), MathUtil2.floor(z));
    }

    /** The block the entity stands in. */
    public BlockPos(Entity2 entity) {
        // Goes through the double constructor, so the entity's coordinates are floored the same
        // way.
        this(entity.posX, entity.posY, entity.posZ);
    }

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    public BlockPos2 offset(int dx, int dy, int dz) {
        return new BlockPos2(this.getX() + dx, this.getY() + dy, this.getZ() + dz);
    }

    public BlockPos2 add(int dx, int dy, int dz) {
        return this.offset(dx, dy, dz);
    }

    public BlockPos2 add(BlockPos other) {
        return this.offset(other.getX(), other.getY(), other.getZ());
    }

    public BlockPos2 offset(Direction facing) {
        return this.offset(facing, 1);
    }

    /**
     * Each axis offset of the direction is multiplied by n; a direction with offsets (1,0,0) and n
     * = 2 takes (5,64,5) to (7,64,5).
     */
    public BlockPos2 offset(Direction facing, int n) {
        return this.offset(facing.getOffsetX() * n, facing.getOffsetY() * n, facing.getOffsetZ() * n);
    }

    public BlockPos2 step(Direction facing) {
        return this.offset(facing, 1);
    }

    public BlockPos2 offset(Direction2 facing) {
        // Single Direction2 steps go through BlockPos2.step on a copy, not through the integer
        // offset path that Direction uses.
        return new BlockPos2(this).step(facing);
    }

    public BlockPos2 step(Direction2 facing) {
        return new BlockPos2(this).step(facing);
    }

    public BlockPos2 offset(Direction2 facing, int n) {
        return this.offset(facing.getOffsetX() * n, facing.getOffsetY() * n, facing.getOffsetZ() * n);
    }

    public BlockPos2 up() {
        return this.offset(0, 1, 0);
    }

    public BlockPos2 up(int n) {
        return this.offset(0, n, 0);
    }

    public BlockPos2 down() {
        return this.offset(0, -1, 0);
    }

    public BlockPos2 down(int n) {
        // The count is negated, so down(-2) moves two blocks up.
        return this.offset(0, -n, 0);
    }

    public BlockPos2 north() {
        return this.offset(0, 0, -1);
    }

    public BlockPos2 north(int n) {
        return this.offset(0, 0, -n);
    }

    public BlockPos2 south() {
        return this.offset(0, 0, 1);
    }

    public BlockPos2 south(int n) {
        return this.offset(0, 0, n);
    }

    public BlockPos2 west() {
        return this.offset(-1, 0, 0);
    }

    public BlockPos2 west(int n) {
        return this.offset(-n, 0, 0);
    }

    public BlockPos2 east() {
        return this.offset(1, 0, 0);
    }

    public BlockPos2 east(int n) {
        return this.offset(n, 0, 0);
    }

    /**
     * The vector cross product of the two positions, returned as a plain BlockPos; (1,0,0) crossed
     * with (0,1,0) gives (0,0,1).
     */
    public BlockPos crossProduct(BlockPos other) {
        return new BlockPos(this.getY() * other.getZ() - this.getZ() * other.getY(),
                this.getZ() * other.getX() - this.getX() * other.getZ(),
                this.getX() * other.getY() - this.getY() * other.getX());
    }

    /**
     * Squared distance from this position's own integer coordinates to the point, with no square
     * root; (0,0,0) to (3,4,0) gives 25.
     */
    public double distanceSq(double px, double py, double pz) {
        double dx = this.getX() - px;
        double dy = this.getY() - py;
        double dz = this.getZ() - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSqTo(BlockPos other) {
        return this.distanceSq(other);
    }

    public double distanceSq(BlockPos other) {
        return this.distanceSq(other.getX(), other.getY(), other.getZ());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The test is instanceof, so any subclass instance with the same coordinates also counts
        // as equal.
        if (!(o instanceof BlockPos)) {
            return false;
        }
        BlockPos other = (BlockPos) o;
        return this.getX() == other.getX() && this.getY() == other.getY() && this.getZ() == other.getZ();
    }

    @Override
    public int hashCode() {
        // Equal positions always give equal hashes, as hash-based collections require; (1,2,3)
        // gives (2 + 93) * 31 + 1 = 2946.
        return (this.getY() + this.getZ() * 31) * 31 + this.getX();
    }

    /** Orders by y, then z, then x. */
    @Override
    public int compareTo(BlockPos other) {
        // Sorting puts lower y first, so (9,4,9) comes before (0,5,0) whatever z and x are.
        if (this.getY() != other.getY()) {
            return this.getY() - other.getY();
        }
        return this.getZ() != other.getZ() ? this.getZ() - other.getZ() : this.getX() - other.getX();
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + this.getX() + ", y=" + this.getY() + ", z=" + this.getZ() + "}";
    }
}
