/*
 * Mirrors Direction face for face: each constant holds the Direction of its name and passes
 * offsets, indices, axis and name through to it, while of maps a Direction back by ordinal, so the
 * two enums must declare their faces in the same order. Opposites and rotations are computed on
 * Direction and brought back through of. getFacingFromEntity picks a face by projecting the vector
 * from the block's centre to an entity's eyes onto each face's offset.
 */
package unnamed;

/**
 * The six faces of a block, as the world and its positions step through them. Each stands for the
 * {@link Direction} of the same name and answers the same.
 */
public enum Direction2 implements NamedValue {
    DOWN(Direction.DOWN),
    UP(Direction.UP),
    NORTH(Direction.NORTH),
    SOUTH(Direction.SOUTH),
    WEST(Direction.WEST),
    EAST(Direction.EAST);

    /**
     * One cached copy of values(), walked by getFacingFromEntity without cloning; writing into it
     * would change it for every caller.
     */
    public static final Direction2[] VALUES = values();
    /**
     * The same order as Direction.HORIZONTALS, so each position equals that face's horizontal
     * index.
     */
    public static final Direction2[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};

    private final Direction facing;

    Direction2(Direction facing) {
        this.facing = facing;
    }

    public Direction toDirection() {
        return this.facing;
    }

    public static Direction2 of(Direction facing) {
        // By ordinal, not index: correct only while both enums declare DOWN, UP, NORTH, SOUTH,
        // WEST, EAST in the same order.
        return values()[facing.ordinal()];
    }

    public int getOffsetX() {
        return this.facing.getOffsetX();
    }

    public int getOffsetY() {
        return this.facing.getOffsetY();
    }

    public int getOffsetZ() {
        return this.facing.getOffsetZ();
    }

    public int getXOffset() {
        return this.facing.getXOffset();
    }

    public int getYOffset() {
        return this.facing.getYOffset();
    }

    public int getZOffset() {
        return this.facing.getZOffset();
    }

    /**
     * offsetX, getXOffset and getOffsetX all answer the facing's same X offset; the Y and Z forms
     * do likewise.
     */
    public int offsetX() {
        return this.facing.getOffsetX();
    }

    public int offsetY() {
        return this.facing.getOffsetY();
    }

    public int offsetZ() {
        return this.facing.getOffsetZ();
    }

    public int getFrontOffsetX() {
        return this.facing.getFrontOffsetX();
    }

    public int getFrontOffsetZ() {
        return this.facing.getFrontOffsetZ();
    }

    public int getIndex() {
        return this.facing.getIndex();
    }

    public int index() {
        return this.getIndex();
    }

    public int getHorizontalIndex() {
        return this.facing.getHorizontalIndex();
    }

    public Direction2 getOpposite() {
        // NORTH passes Direction.NORTH, whose opposite is Direction.SOUTH, mapped back to SOUTH.
        return of(this.facing.getOpposite());
    }

    public Direction2 rotateY() {
        // Throws IllegalStateException for UP and DOWN, as Direction.rotateY does.
        return of(this.facing.rotateY());
    }

    public Direction2 rotateCounterClockwise() {
        return of(this.facing.rotateCounterClockwise());
    }

    public Axis getAxis() {
        return this.facing.getAxis();
    }

    @Override
    public String getName() {
        return this.facing.getName();
    }

    /** The direction of that name, as {@link #getName()} gives it; null for any other. */
    public static Direction2 fromName(String name) {
        Direction facing = Direction.fromName(name);
        return facing == null ? null : of(facing);
    }

    public static Direction2 byIndex(int index) {
        // Takes Direction's folding, so both -1 and 7 give UP.
        return of(Direction.byIndex(index));
    }

    public static Direction2 fromIndex(int index) {
        return byIndex(index);
    }

    public static Direction2 byHorizontalIndex(int index) {
        return of(Direction.byHorizontalIndex(index));
    }

    /** The face of the block at pos that looks most nearly toward the entity's eyes. */
    public static Direction2 getFacingFromEntity(BlockPos pos, Entity2 entity) {
        // The vector runs from the block's centre to the entity's eyes, not to its feet.
        double x = entity.posX - (pos.getX() + 0.5D);
        double y = entity.posY + entity.getEyeHeight() - (pos.getY() + 0.5D);
        double z = entity.posZ - (pos.getZ() + 0.5D);
        Direction2 nearest = NORTH;
        // Negative infinity lets the first face win the first comparison; if a coordinate is NaN
        // every comparison fails and NORTH is answered.
        double best = Double.NEGATIVE_INFINITY;
        for (Direction2 side : VALUES) {
            // Each offset is a unit vector on one axis, so this is the vector's signed length
            // toward the face: for a block at the origin and eyes at (0.5, 2.62, 3.5), x is 0, y
            // 2.12 and z 3, so SOUTH wins with 3 over UP's 2.12.
            double along = x * side.getOffsetX() + y * side.getOffsetY() + z * side.getOffsetZ();
            // Strictly greater, so on a tie the face earlier in VALUES is kept.
            if (along > best) {
                best = along;
                nearest = side;
            }
        }
        return nearest;
    }
}
