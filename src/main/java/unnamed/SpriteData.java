package unnamed;

/**
 * The size of a sprite's image as its file gives it, read before its pixels are.
 */
public class SpriteData {
    /**
     * Fixed at construction, as the file states them.
     */
    public final int width;
    public final int height;

    public SpriteData(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
