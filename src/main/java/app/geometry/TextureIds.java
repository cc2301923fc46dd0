package app.geometry;

/**
 * The three GL texture names one texture is drawn with: its own image and the normal and specular
 * layers the shader path binds beside it.
 */
public class TextureIds {
    public final int baseId;
    public final int normalId;
    public final int specularId;

    /**
     * All three fields are final, so a texture's names are fixed once it is made.
     */
    public TextureIds(int baseId, int normalId, int specularId) {
        this.baseId = baseId;
        this.normalId = normalId;
        this.specularId = specularId;
    }
}
