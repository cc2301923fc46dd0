package unnamed;

import app.geometry.TextureIds;
import java.io.IOException;

/**
 * A texture the client binds by its GL name: read through the resource finder, and drawn with the
 * layers the shader path keeps beside it.
 */
public interface Texture
{
    /**
     * Reads the texture's data through the finder; throws when it cannot be read.
     */
    void load(Finder2 manager) throws IOException;

    /**
     * The GL name to bind.
     */
    int getGlTextureId();

    /** Makes the texture ready to be bound. */
    void prepare();

    TextureIds getTextureIds();

    /** Sets the texture's filtering (blurred or sharp, with or without mipmaps), keeping the last one. */
    void setBlur(boolean blur, boolean mipmap);

    /** Puts back the filtering that the last setBlur replaced. */
    void restoreBlur();
}
