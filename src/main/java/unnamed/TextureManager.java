package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Loads the client's textures once each and binds them: a texture named namespace:path is the image
 * assets/namespace/path on the class path; one that is not there is a blank white texture.
 */
public class TextureManager
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * GL names of images uploaded from the class path, filled on first bind.
     */
    private final Map<NamespacedId, Integer> textures = new HashMap<>();
    /** Texture objects registered under an id; they are bound by their own GL name. */
    private final Map<NamespacedId, Texture> textureObjects = new HashMap<>();
    /**
     * Counts every registration, so two textures registered under one name still get different
     * ids.
     */
    private int dynamicCount;

    /**
     * A registered texture object wins over a class-path image of the same id. An image is
     * uploaded once, on its first bind, and the GL name is kept. A missing image caches a white
     * texture under the id until deleteTexture drops it.
     */
    public void bindTexture(final NamespacedId id)
    {
        final Texture object = this.textureObjects.get(id);
        if (object != null)
        {
            GlStateManager.bindTexture(object.getGlTextureId());
            return;
        }
        Integer texture = this.textures.get(id);
        if (texture == null)
        {
            texture = upload(load(id));
            this.textures.put(id, texture);
        }
        GlStateManager.bindTexture(texture);
    }

    public void bind(final NamespacedId id)
    {
        this.bindTexture(id);
    }

    /** The texture object registered under the id, or null. */
    public Texture getTexture(final NamespacedId id)
    {
        return this.textureObjects.get(id);
    }

    /** Registers the texture object under a new id made from the name and a count, and gives the id. */
    public NamespacedId registerTexture(final String name, final Texture texture)
    {
        // Pre-increment makes the first count 1: registering "skin" twice gives "dynamic/skin_1"
        // and then "dynamic/skin_2".
        final NamespacedId id = new NamespacedId("dynamic/" + name + "_" + ++this.dynamicCount);
        this.loadTexture(id, texture);
        return id;
    }

    /** Registers the texture object under the id; binding the id binds it from then on. */
    public void loadTexture(final NamespacedId id, final Texture texture)
    {
        // Replaces any object already under the id without deleting that object's GL texture, so
        // delete it first if it is no longer needed.
        this.textureObjects.put(id, texture);
    }

    public void deleteTexture(final NamespacedId id)
    {
        // An id can have both a registered object and a cached upload, so both GL names are
        // deleted.
        final Texture object = this.textureObjects.remove(id);
        if (object != null)
        {
            GlStateManager.deleteTexture(object.getGlTextureId());
        }
        final Integer texture = this.textures.remove(id);
        if (texture != null)
        {
            GlStateManager.deleteTexture(texture);
        }
    }

    /** The image of the texture, from the class path; a blank white one when it is not there. */
    static BufferedImage load(final NamespacedId id)
    {
        // The leading slash resolves from the class path root. Namespace "foo" with path "a.png"
        // gives "/assets/foo/a.png", and an empty namespace gives "/assets/a.png".
        final String path = "/assets/" + (id.getNamespace().isEmpty() ? "" : id.getNamespace() + "/") + id.getPath();
        try (InputStream in = TextureManager.class.getResourceAsStream(path))
        {
            if (in != null)
            {
                // ImageIO.read gives null when no reader knows the format, which falls through to
                // the blank image.
                final BufferedImage image = ImageIO.read(in);
                if (image != null)
                {
                    return image;
                }
            }
        }
        catch (IOException e)
        {
            // Only read errors are logged; a missing resource or an unknown format falls back
            // silently.
            LOGGER.warn("Failed to read texture {}", id, e);
        }
        // A 1x1 opaque white texel draws as a plain white texture.
        final BufferedImage blank = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        blank.setRGB(0, 0, 0xFFFFFFFF);
        return blank;
    }

    private static int upload(final BufferedImage image)
    {
        final int width = image.getWidth();
        final int height = image.getHeight();
        // Packed ARGB ints, row by row, with the width as the row stride.
        final int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        final ByteBuffer buffer = BufferUtils.createByteBuffer(pixels.length * 4);
        for (final int pixel : pixels)
        {
            // Reorders ARGB into the R, G, B, A bytes that GL_RGBA with GL_UNSIGNED_BYTE expects.
            // 0x80FF0000 becomes FF 00 00 80.
            buffer.put((byte) (pixel >> 16)).put((byte) (pixel >> 8)).put((byte) pixel).put((byte) (pixel >>> 24));
        }
        // Flips so GL reads from position 0 up to the written limit.
        buffer.flip();
        final int texture = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        // No mipmaps are uploaded, so the min filter must not be a mipmap filter, or the texture
        // is incomplete.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
        return texture;
    }
}
