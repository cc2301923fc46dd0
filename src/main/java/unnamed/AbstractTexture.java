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
    /**
     * -1 means no GL name yet. genTexture runs once, on the first ask.
     */
    protected int glTextureId = -1;
    protected boolean blur;
    protected boolean mipmap;
    private boolean lastBlur;
    private boolean lastMipmap;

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
    public void setBlur(boolean blur, boolean mipmap)
    {
        // Only one step back is kept: after two setBlur calls, restoreBlur returns to the first
        // call's values, not to those before it.
        this.lastBlur = this.blur;
        this.lastMipmap = this.mipmap;
        this.blur = blur;
        this.mipmap = mipmap;
        // This leaves this texture bound.
        GlStateManager.bindTexture(this.getGlTextureId());
        GlDraw.setFiltering(blur, mipmap);
    }

    @Override
    public void restoreBlur()
    {
        this.setBlur(this.lastBlur, this.lastMipmap);
    }

    @Override
    public TextureIds getTextureIds()
    {
        return TextureUploader.getOrCreateTexture(this);
    }
}
