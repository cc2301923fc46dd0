/*
 * Pads each image to power-of-two dimensions, and on reset sets the stored location as the target
 * player's elytra texture. After release clears the target, reset returns early on the normal
 * path.
 */
package unnamed;

import java.awt.image.BufferedImage;

public class TextureUploader implements ImageFilter
{

    private AbstractRemotePlayer target;
    private NamespacedId location;

    public TextureUploader(AbstractRemotePlayer target, NamespacedId location)
    {
        this.target = target;
        this.location = location;
    }

    @Override
    public BufferedImage apply(BufferedImage t)
    {
        return ImageUtils.padToPowerOfTwo(t);
    }

    @Override
    public void reset()
    {
        boolean skipCheck = FlowFlags.divert();
        
        if (!skipCheck && this.target == null)
        {
            return;
        }
        
        this.target.setElytraTexture(this.location);
    }
    
    public void release()
    {
        this.target = null;
    }

}
