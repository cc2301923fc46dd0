package unnamed;

/**
 * A drop of experience lying in the world, worth the amount it was spawned with.
 */
public class ItemDrop extends Entity2 {
    private int value;
    /** Ticks it has shone for; its colour cycles with them. */
    public int colorTicks;

    public ItemDrop(World world) {
        super(world);
    }

    public ItemDrop(World world, double x, double y, double z, int value) {
        this(world);
        this.setPosition(x, y, z);
        this.value = value;
    }

    /** How much of the experience left to drop goes into the next drop: all of it, in one. */
    public static int splitXp(int value) {
        return value;
    }

    /** The experience this drop is worth. */
    public int getValue() {
        return this.value;
    }

    @Override
    public void tick() {
        super.tick();
        ++this.colorTicks;
    }

    /** Which picture of the orb sheet it is drawn with: a larger drop shows a larger orb, 0 to 10. */
    public int getTextureIndex() {
        // The index is the position of the value's highest set bit, so it grows by one each time
        // the value doubles. For example, 1 gives 0, 37 gives 5, and 1024 or more gives 10.
        return this.value <= 0 ? 0 : Math.min(10, 31 - Integer.numberOfLeadingZeros(this.value));
    }
}
