package unnamed;

/**
 * One sound of a sound event: how loud (width) and how high (height) it plays before a source
 * scales it.
 */
public class Shape2 {
    private final float width;
    private final float height;

    /**
     * Both values are kept as given, with no range check.
     */
    public Shape2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }
}
