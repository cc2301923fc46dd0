package unnamed;

/** A texel offset that a model registers under a name for its boxes. */
public class TextureRegion {
    /**
     * Offsets in texels, kept as given; nothing here scales them.
     */
    public final int textureOffsetX;
    public final int textureOffsetY;

    public TextureRegion(int textureOffsetX, int textureOffsetY) {
        this.textureOffsetX = textureOffsetX;
        this.textureOffsetY = textureOffsetY;
    }
}
