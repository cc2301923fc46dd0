package unnamed;

/**
 * One of the obsidian spikes of the End: its centre column, its radius and its height, and whether
 * the crystal on its top is caged ({@link OutpostFeature} builds it).
 */
public class EntityBounds {
    private final int centerX;
    private final int centerZ;
    private final int radius;
    private final int height;
    private final boolean caged;

    public EntityBounds(int centerX, int centerZ, int radius, int height, boolean caged) {
        this.centerX = centerX;
        this.centerZ = centerZ;
        this.radius = radius;
        this.height = height;
        this.caged = caged;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getHeight() {
        return this.height;
    }

    /** Whether iron bars cage the top of the spike. */
    public boolean isInverted() {
        return this.caged;
    }

    /** The whole column of the spike, ground to sky: where its crystal is looked for. */
    public BoundingBox getBox() {
        // The column runs from y 0 to 256 and spans the radius on each side of the centre: centre
        // x 10 with radius 3 gives x 7 to 13.
        return new BoundingBox(this.centerX - this.radius, 0.0D, this.centerZ - this.radius, this.centerX + this.radius, 256.0D, this.centerZ + this.radius);
    }
}
