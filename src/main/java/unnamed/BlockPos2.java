/*
 * Integer block coordinates, with helpers that each return a BlockPos2: offsets, steps along a
 * Direction2, rotations that keep y and swap or negate x and z, cross products, box iteration, and
 * packing into one long. The six compass-style helpers and step(Direction2) all go through
 * step(Direction2, int). add2 and subtract go through offset(int, int, int). Those paths, and
 * offsetPrecise, return this unchanged when the move is zero. toLong and fromLong both depend on
 * the bit widths and offsets fixed in the static fields, so any change to those fields must keep
 * the two methods in step.
 */
package unnamed;

import javax.annotation.concurrent.Immutable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Immutable
public class BlockPos2 extends BlockPos {
    static final Logger logger = LogManager.getLogger();
    /**
     * Shared origin instance; because zero moves return this, ZERO2.offset(0, 0, 0) is ZERO2
     * itself.
     */
    public static final BlockPos2 ZERO2 = new BlockPos2(0, 0, 0);
    /**
     * Field widths used by toLong and fromLong: x and z get xBits each, and y takes the remaining
     * 64 - 2 * xBits bits.
     */
    private static final int xBits = 1 + MathUtil2.floorLog2(MathUtil2.nextPowerOfTwo(30000000));
    private static final int zBits = xBits;
    private static final int yBits = 64 - xBits - zBits;
    /**
     * Layout from the low bits up: z starts at bit 0, y at zOffset and x at xOffset, so x ends
     * exactly at bit 63 because xOffset + xBits = zBits + yBits + xBits = 64.
     */
    private static final int zOffset = 0 + zBits;
    private static final int xOffset = zOffset + yBits;
    /**
     * The masks keep only each coordinate's low two's-complement bits; a coordinate wider than its
     * field loses its high bits and does not come back unchanged from fromLong.
     */
    private static final long xMask = (1L << xBits) - 1L;
    private static final long yMask = (1L << yBits) - 1L;
    private static final long zMask = (1L << zBits) - 1L;

    public BlockPos2(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos2(double x, double y, double z) {
        super(x, y, z);
    }

    public BlockPos2(Entity2 entity) {
        this(entity.posX, entity.posY, entity.posZ);
    }

    public BlockPos2(Vec3 vec) {
        this(vec.xCoord, vec.yCoord, vec.zCoord);
    }

    public BlockPos2(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ());
    }

    /** The squared distance from the point to the centre of this block. */
    public double distanceSqrCenter(double x, double y, double z) {
        return this.distanceSq(x - 0.5D, y - 0.5D, z - 0.5D);
    }

    public BlockPos2 offsetPrecise(double x, double y, double z) {
        boolean flag = Flags.checkPrimary();

        // any non-zero offset on any axis yields a new position
        if (x != 0.0D || y != 0.0D || z != 0.0D) {
            BlockPos2 result = new BlockPos2(this.getX() + x, this.getY() + y, this.getZ() + z);
            return flag ? result : result;
        } else {
            // A zero move returns this same instance instead of a new object.
            return this;
        }
    }

    public BlockPos2 offset(int x, int y, int z) {
        boolean flag = Flags.checkSecondary();

        // any non-zero offset on any axis yields a new position
        if (x != 0 || y != 0 || z != 0) {
            BlockPos2 result = new BlockPos2(this.getX() + x, this.getY() + y, this.getZ() + z);
            return flag ? result : result;
        } else {
            return this;
        }
    }

    public BlockPos2 add2(BlockPos other) {
        // add2 and subtract reuse offset, so adding or subtracting the zero position returns this.
        return offset(other.getX(), other.getY(), other.getZ());
    }

    public BlockPos2 subtract(BlockPos other) {
        return offset(-other.getX(), -other.getY(), -other.getZ());
    }

    public BlockPos2 east() {
        return east(1);
    }

    public BlockPos2 east(int distance) {
        return step(Direction2.EAST, distance);
    }

    public BlockPos2 west() {
        return west(1);
    }

    public BlockPos2 west(int distance) {
        return step(Direction2.WEST, distance);
    }

    public BlockPos2 up() {
        return up(1);
    }

    public BlockPos2 up(int distance) {
        return step(Direction2.UP, distance);
    }

    public BlockPos2 down() {
        return down(1);
    }

    public BlockPos2 down(int distance) {
        return step(Direction2.DOWN, distance);
    }

    public BlockPos2 south() {
        return south(1);
    }

    public BlockPos2 south(int distance) {
        return step(Direction2.SOUTH, distance);
    }

    public BlockPos2 north() {
        return north(1);
    }

    public BlockPos2 north(int distance) {
        return step(Direction2.NORTH, distance);
    }

    public BlockPos2 step(Direction2 dir) {
        return step(dir, 1);
    }

    public BlockPos2 step(Direction2 dir, int distance) {
        boolean flag = Flags.checkPrimary();

        if (distance != 0) {
            // A negative distance moves against dir; the products use int arithmetic and wrap on
            // overflow.
            BlockPos2 result = new BlockPos2(this.getX() + dir.getOffsetX() * distance, this.getY() + dir.getOffsetY() * distance, this.getZ() + dir.getOffsetZ() * distance);
            return flag ? result : result;
        } else {
            return this;
        }
    }

    public BlockPos2 rotate(Rotation rotation) {
        boolean flag = Flags.checkPrimary();

        // Only the mapped cases 2, 3 and 4 move the position, and y never changes; for example,
        // (1,5,2) becomes (-2,5,1) in case 2, (-1,5,-2) in case 3 and (2,5,-1) in case 4.
        switch (DirectionSwitchMap.ordinalIndex[rotation.ordinal()]) {
            default:
                return this;
            case 2:
                return new BlockPos2(-this.getZ(), this.getY(), this.getX());
            case 3:
                return new BlockPos2(-this.getX(), this.getY(), -this.getZ());
            case 4:
                BlockPos2 result = new BlockPos2(this.getZ(), this.getY(), -this.getX());
                return flag ? result : result;
        }
    }

    public BlockPos2 crossProduct2(BlockPos other) {
        // Component-wise cross product in int arithmetic; for example, (1,0,0) x (0,1,0) gives
        // (0*0-0*1, 0*0-1*0, 1*1-0*0) = (0,0,1).
        return new BlockPos2(this.getY() * other.getZ() - this.getZ() * other.getY(), this.getZ() * other.getX() - this.getX() * other.getZ(), this.getX() * other.getY() - this.getY() * other.getX());
    }

    public long toLong() {
        return ((long) this.getX() & xMask) << xOffset | ((long) this.getY() & yMask) << zOffset | ((long) this.getZ() & zMask) << 0;
    }

    public static BlockPos2 fromLong(long packed) {
        // Each line shifts its field up to the top of the long, then an arithmetic right shift
        // brings it back down with sign extension; for example, z = -1 is stored as zBits
        // one-bits, and shifting left and then right by 64 - zBits yields -1 again.
        int x = (int)(packed << 64 - xOffset - xBits >> 64 - xBits);
        int y = (int)(packed << 64 - zOffset - yBits >> 64 - yBits);
        int z = (int)(packed << 64 - zBits >> 64 - zBits);
        return new BlockPos2(x, y, z);
    }

    public static Iterable allInBox(BlockPos2 start, BlockPos2 end) {
        // Corners are sorted per axis with min and max, so the two positions may be given in any
        // order.
        return allInBoxCoords(Math.min(start.getX(), end.getX()), Math.min(start.getY(), end.getY()), Math.min(start.getZ(), end.getZ()), Math.max(start.getX(), end.getX()), Math.max(start.getY(), end.getY()), Math.max(start.getZ(), end.getZ()));
    }

    public static Iterable allInBoxCoords(int x1, int y1, int z1, int x2, int y2, int z2) {
        return new RegionIterable(x1, y1, z1, x2, y2, z2);
    }

    public BlockPos2 toImmutable() {
        // The class is marked immutable, so it hands back this rather than a copy.
        return this;
    }

    public static Iterable allInBoxMutable(BlockPos2 start, BlockPos2 end) {
        return allInBoxMutableCoords(Math.min(start.getX(), end.getX()), Math.min(start.getY(), end.getY()), Math.min(start.getZ(), end.getZ()), Math.max(start.getX(), end.getX()), Math.max(start.getY(), end.getY()), Math.max(start.getZ(), end.getZ()));
    }

    public static Iterable allInBoxMutableCoords(int x1, int y1, int z1, int x2, int y2, int z2) {
        return new TileRange(x1, y1, z1, x2, y2, z2);
    }

    @Override
    public BlockPos crossProduct(BlockPos other) {
        return this.crossProduct2(other);
    }
}
