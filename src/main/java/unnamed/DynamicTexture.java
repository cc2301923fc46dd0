/*
 * Keeps a CPU-side int pixel array for one texture and pushes it to the texture id from
 * getGlTextureId. When Log.isEnabled() is true, pixels go through TextureUploader: a preview is
 * drawn once, then the layers are drawn on every upload. Otherwise GlDraw allocates storage in the
 * constructor and uploadPixels sends the array on each upload. Callers edit the array from
 * getTextureData, then call uploadTexture to make the edits visible. load does nothing, so pixels
 * come only from the image constructor or from edits to the array.
 */
package unnamed;

import app.geometry.TextureUploader;
import java.awt.image.BufferedImage;
import java.io.IOException;

public class DynamicTexture extends AbstractTexture
{
    private final int[] dynamicTextureData;
    private final int width;
    private final int height;
    private boolean uploaded = false;

    public DynamicTexture(BufferedImage image)
    {
        this(image.getWidth(), image.getHeight());
        // getRGB copies the image row by row with a scan width equal to the image width, so it
        // fills the first width*height entries.
        image.getRGB(0, 0, image.getWidth(), image.getHeight(), this.dynamicTextureData, 0, image.getWidth());
        this.uploadTexture();
    }

    public DynamicTexture(int textureWidth, int textureHeight)
    {
        this.width = textureWidth;
        this.height = textureHeight;
        // Holds three ints per pixel: a 16x16 texture gets 768 entries.
        this.dynamicTextureData = new int[textureWidth * textureHeight * 3];

        if (Log.isEnabled())
        {
            TextureUploader.drawTexturePreview(this.getGlTextureId(), textureWidth, textureHeight, this);
            this.uploaded = true;
        }
        else
        {
            GlDraw.allocateTexture(this.getGlTextureId(), textureWidth, textureHeight);
        }
    }

    @Override
    public void load(Finder2 manager) throws IOException
    {
    }

    public void uploadTexture()
    {
        if (Log.isEnabled())
        {
            // Log.isEnabled() is checked again here, so if it was false at construction, the
            // preview is drawn on the first upload instead.
            if (!this.uploaded)
            {
                TextureUploader.drawTexturePreview(this.getGlTextureId(), this.width, this.height, this);
                this.uploaded = true;
            }

            TextureUploader.drawTextureLayers(this.getGlTextureId(), this.dynamicTextureData, this.width, this.height, this);
        }
        else
        {
            GlDraw.uploadPixels(this.getGlTextureId(), this.dynamicTextureData, this.width, this.height);
        }
    }

    /**
     * Returns the live array, not a copy, so writes reach the texture only on the next
     * uploadTexture.
     */
    public int[] getTextureData()
    {
        return this.dynamicTextureData;
    }
}
