/*
 * Fixed data for the six faces: each constant carries its index, the index of its opposite, its
 * horizontal index (-1 for up and down), its name, axis and unit offset, and the static lookups
 * map indices, names and random picks back to constants. Many getters are aliases answering the
 * same fields. Indices resolve through values(), so the declaration order is the index order and
 * must stay as it is.
 */
package unnamed;

import java.util.Random;

/**
 * The six faces of a block. Index order is down, up, north, south, west, east; the horizontal index
 * goes south, west, north, east.
 */
public enum Direction implements NamedValue {
    DOWN(0, 1, -1, "down", Axis.Y, 0, -1, 0),
    UP(1, 0, -1, "up", Axis.Y, 0, 1, 0),
    NORTH(2, 3, 2, "north", Axis.Z, 0, 0, -1),
    SOUTH(3, 2, 0, "south", Axis.Z, 0, 0, 1),
    WEST(4, 5, 1, "west", Axis.X, -1, 0, 0),
    EAST(5, 4, 3, "east", Axis.X, 1, 0, 0);

    /**
     * Ordered so that each entry's position equals its horizontalIndex: SOUTH 0, WEST 1, NORTH 2,
     * EAST 3; byHorizontalIndex relies on this.
     */
    public static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final int index;
    /**
     * An index into values(), not a constant: DOWN holds 1, UP holds 0, and getOpposite resolves
     * it.
     */
    private final int opposite;
    private final int horizontalIndex;
    private final String name;
    private final Axis axis;
    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    Direction(int index, int opposite, int horizontalIndex, String name, Axis axis, int x, int y, int z) {
        this.index = index;
        this.opposite = opposite;
        this.horizontalIndex = horizontalIndex;
        this.name = name;
        this.axis = axis;
        this.offsetX = x;
        this.offsetY = y;
        this.offsetZ = z;
    }

    public int getIndex() {
        return this.index;
    }

    public int getHorizontalIndex() {
        return this.horizontalIndex;
    }

    public Direction getOpposite() {
        // values() builds a fresh array on each call; NORTH holds 3 and so answers values()[3],
        // SOUTH.
        return values()[this.opposite];
    }

    public Axis getAxis() {
        return this.axis;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public int getOffsetZ() {
        return this.offsetZ;
    }

    /**
     * getXOffset, getFrontOffsetX and getStepX answer the same field as getOffsetX; the Y and Z
     * aliases do likewise.
     */
    public int getXOffset() {
        return this.offsetX;
    }

    public int getYOffset() {
        return this.offsetY;
    }

    public int getZOffset() {
        return this.offsetZ;
    }

    public int getFrontOffsetX() {
        return this.offsetX;
    }

    public int getFrontOffsetZ() {
        return this.offsetZ;
    }

    public int getStepX() {
        return this.offsetX;
    }

    public int getStepY() {
        return this.offsetY;
    }

    public int getStepZ() {
        return this.offsetZ;
    }

    /** Turns a horizontal direction a quarter clockwise seen from above; up and down can't turn. */
    public Direction rotateY() {
        switch (this) {
            case NORTH:
                return EAST;
            case EAST:
                return SOUTH;
            case SOUTH:
                return WEST;
            case WEST:
                return NORTH;
            default:
                throw new IllegalStateException(this.name);
        }
    }

    public Direction rotateClockwise() {
        return this.rotateY();
    }

    public Direction rotateCounterClockwise() {
        // A quarter turn back is the clockwise turn's opposite: NORTH turns to EAST, whose
        // opposite is WEST; UP and DOWN throw through rotateY.
        return this.rotateY().getOpposite();
    }

    @Override
    public String getName() {
        return this.name;
    }

    public static Direction byIndex(int index) {
        // The remainder keeps the sign of index, so abs folds negatives: 7 gives 1 (UP), -1 gives
        // 1 (UP), -8 gives 2 (NORTH).
        return values()[Math.abs(index % values().length)];
    }

    public static Direction fromIndex(int index) {
        return byIndex(index);
    }

    public static Direction getFromIndex(int index) {
        return byIndex(index);
    }

    public static Direction fromMeta(int meta) {
        return byIndex(meta);
    }

    public static Direction byHorizontalIndex(int index) {
        // The same folding over four: 5 gives 1 (WEST), -3 gives 3 (EAST).
        return HORIZONTALS[Math.abs(index % HORIZONTALS.length)];
    }

    /**
     * An exact, case-sensitive match on the lower-case names; an unknown, differently cased or
     * null name answers null.
     */
    public static Direction fromName(String name) {
        for (Direction d : values()) {
            if (d.name.equals(name)) {
                return d;
            }
        }
        return null;
    }

    public static Direction random(Random random) {
        // Each of the six faces is equally likely.
        return values()[random.nextInt(values().length)];
    }
}
