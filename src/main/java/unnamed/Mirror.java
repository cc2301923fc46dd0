package unnamed;

/** A flip of a structure: none, left to right (across the z axis) or front to back (across x). */
public enum Mirror {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    public Direction mirror(Direction facing) {
        // && binds tighter than ||, so only a facing on the mirrored axis is reversed and every
        // other facing comes back unchanged.
        if (this == FRONT_BACK && facing.getAxis() == Axis.X || this == LEFT_RIGHT && facing.getAxis() == Axis.Z) {
            return facing.getOpposite();
        }
        return facing;
    }

    public Rotation toRotation(Direction facing) {
        Axis axis = facing.getAxis();
        return this == FRONT_BACK && axis == Axis.X || this == LEFT_RIGHT && axis == Axis.Z
                ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }

    public Direction2 mirror(Direction2 facing) {
        return Direction2.of(this.mirror(facing.toDirection()));
    }

    public Rotation toRotation(Direction2 facing) {
        return this.toRotation(facing.toDirection());
    }

    /** Mirrors a value out of {@code count} evenly spaced steps. */
    public int mirrorValue(int value, int count) {
        int half = count / 2;
        // Values past half are made negative so the flip works on a signed turn. With count 16,
        // value 12 becomes -4.
        int turned = value > half ? value - count : value;
        switch (this) {
            case FRONT_BACK:
                // With count 16, 4 maps to 12 and 12 (-4) maps to 20 % 16 = 4; 0 stays 0.
                return (count - turned) % count;
            case LEFT_RIGHT:
                // The count added first keeps the sum non-negative. With count 16, 4 gives (8 - 4
                // + 16) % 16 = 4, and 12 (-4) gives 28 % 16 = 12.
                return (half - turned + count) % count;
            default:
                return value;
        }
    }
}
