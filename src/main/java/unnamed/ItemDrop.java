package unnamed;

/**
 * A drop of experience lying in the world, worth the amount it was spawned with.
 */
public class ItemDrop extends Entity2 {
    private int value;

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
}
