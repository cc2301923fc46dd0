package unnamed;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * The client's frame renderer, as far as the layers reach it: the glowing layers draw under a black fog so
 * that the world's fog does not tint them, and set the world's fog colour back after.
 */
public class GameRenderer
{
    /** The client this renderer draws for. */
    final GameClient client;
    private final FloatBuffer fogColor = BufferUtils.createFloatBuffer(16);
    private final FloatBuffer savedFogColor = BufferUtils.createFloatBuffer(4);
    private boolean fogSaved;

    public GameRenderer(final GameClient client)
    {
        this.client = client;
    }

    /** Black turns the fog black and keeps the colour it had; otherwise the kept colour is set back. */
    public void setupFogColor(final boolean black)
    {
        if (black)
        {
            this.fogColor.clear();
            GL11.glGetFloat(GL11.GL_FOG_COLOR, this.fogColor);
            this.savedFogColor.clear();
            // The colour is copied out before fogColor is overwritten with black below; only the
            // four RGBA floats are kept.
            for (int i = 0; i < 4; ++i)
            {
                this.savedFogColor.put(this.fogColor.get(i));
            }
            // Flipped so the restore reads the four floats from the start.
            this.savedFogColor.flip();
            this.fogSaved = true;
            this.fogColor.clear();
            this.fogColor.put(0.0F).put(0.0F).put(0.0F).put(1.0F).flip();
            GlStateManager.fog(GL11.GL_FOG_COLOR, this.fogColor);
        }
        else if (this.fogSaved)
        {
            // Cleared first, so a second restore without a new black call does nothing.
            this.fogSaved = false;
            GlStateManager.fog(GL11.GL_FOG_COLOR, this.savedFogColor);
        }
    }
}
