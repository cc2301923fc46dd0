package unnamed;

/** A turn about the vertical axis, in quarter steps clockwise seen from above. */
public enum Rotation {
    NONE,
    CLOCKWISE_90,
    CLOCKWISE_180,
    COUNTERCLOCKWISE_90;

    /** The turns by their place in the switch tables that read them: none, then 90, 180 and 270. */
    public static final Rotation FIRST = NONE;
    public static final Rotation SECOND = CLOCKWISE_90;
    public static final Rotation THIRD = CLOCKWISE_180;
    public static final Rotation FOURTH = COUNTERCLOCKWISE_90;

    public Direction rotate(Direction facing) {
        // Up and down stay as they are under any turn about the vertical axis.
        if (facing.getAxis() == Axis.Y) {
            return facing;
        }
        switch (this) {
            case CLOCKWISE_90:
                return facing.rotateY();
            case CLOCKWISE_180:
                return facing.getOpposite();
            case COUNTERCLOCKWISE_90:
                return facing.rotateCounterClockwise();
            default:
                return facing;
        }
    }

    public Direction2 rotate(Direction2 facing) {
        return Direction2.of(this.rotate(facing.toDirection()));
    }

    /** Turns a value out of {@code count} evenly spaced steps, such as a 16-step sign rotation. */
    public int rotateValue(int value, int count) {
        switch (this) {
            case CLOCKWISE_90:
                // count / 4 is a quarter turn. With 16 steps, 90 degrees adds 4, so 14 becomes 2.
                return (value + count / 4) % count;
            case CLOCKWISE_180:
                return (value + count / 2) % count;
            case COUNTERCLOCKWISE_90:
                // Adds three quarters: with 16 steps, 2 becomes 14. value should be 0 to count -
                // 1, since % keeps a negative value negative.
                return (value + count * 3 / 4) % count;
            default:
                return value;
        }
    }
}
