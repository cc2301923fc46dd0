package unnamed;

/**
 * The side of a pixel that an edge face of a flat item model closes ({@link ModelLayerBuilder}): the face
 * is drawn where an opaque pixel meets a transparent one, and looks the way its neighbour lies
 * (x and y offsets in the sprite, whose y runs down).
 */
public enum SelectionOwner {
    /**
     * The offsets point to the neighbour pixel. Since y runs down, UP's neighbour is at y - 1 and
     * DOWN's at y + 1.
     */
    UP(Direction2.UP, 0, -1),
    DOWN(Direction2.DOWN, 0, 1),
    LEFT(Direction2.WEST, -1, 0),
    RIGHT(Direction2.EAST, 1, 0);

    private final Direction2 facing;
    private final int xOffset;
    private final int yOffset;

    SelectionOwner(Direction2 facing, int xOffset, int yOffset) {
        this.facing = facing;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public Direction2 getFacing() {
        return this.facing;
    }

    public int getXOffset() {
        return this.xOffset;
    }

    public int getYOffset() {
        return this.yOffset;
    }

    /** Whether the face lies along a row of pixels (its neighbour is above or below). */
    public static boolean isVertical(SelectionOwner face) {
        // The other two faces lie along a column of pixels.
        return face == UP || face == DOWN;
    }
}
