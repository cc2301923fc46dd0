package unnamed;

import app.geometry.TextureIds;
import app.geometry.TextureUploader;

/**
 * A texture with one GL name, made when it is first asked for.
 */
public abstract class AbstractTexture implements Texture
{
    /** The layer names the shader path made for this texture; null until first asked for. */
    public TextureIds location;
    protected int glTextureId = -1;

    @Override
    public int getGlTextureId()
    {
        if (this.glTextureId == -1)
        {
            this.glTextureId = GlDraw.genTexture();
        }

        return this.glTextureId;
    }

    @Override
    public void prepare()
    {
        this.getGlTextureId();
    }

    @Override
    public TextureIds getTextureIds()
    {
        return TextureUploader.getOrCreateTexture(this);
    }
}
