package unnamed;

/**
 * Draws the backdrop of a progress screen while no world is behind it.
 */
public class ProgressRenderer
{
    /**
     * Opaque dark grey: alpha FF, then red, green and blue each 0x20.
     */
    private static final int BACKDROP = 0xFF202020;

    public void render(final int width, final int height)
    {
        Screen.drawRect(0, 0, width, height, BACKDROP);
    }
}
