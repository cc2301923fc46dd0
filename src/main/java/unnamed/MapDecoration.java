package unnamed;

/** A mark on a map: its kind, where it sits (-128..127 from the middle, two per map pixel) and its turn in sixteenths. */
public class MapDecoration {
    private final DecorationType type;
    /**
     * A signed byte at two units per pixel, so 127 is about 63 pixels from the middle.
     */
    private final byte x;
    private final byte y;
    /**
     * Sixteenths of a full turn: each step is 22.5 degrees, so 4 is a quarter turn.
     */
    private final byte rotation;

    public MapDecoration(DecorationType type, byte x, byte y, byte rotation) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
    }

    public DecorationType getType() {
        return this.type;
    }

    /**
     * The byte id comes from the decoration's kind.
     */
    public byte getTypeId() {
        return this.type.getId();
    }

    public byte getX() {
        return this.x;
    }

    public byte getY() {
        return this.y;
    }

    public byte getRotation() {
        return this.rotation;
    }

    public int getIconIndex() {
        return this.type.getIconIndex();
    }

    /** Whether the mark is drawn on a map hung in a frame too; nothing in the code leaves one out. */
    public boolean rendersOnFrame() {
        return true;
    }
}
