package unnamed;

/**
 * Makes the backdrops of the progress screens.
 */
public final class RendererFactory
{
    private RendererFactory()
    {
    }

    public static ProgressRenderer create()
    {
        // Each call makes a new renderer; none is shared between screens.
        return new ProgressRenderer();
    }
}
