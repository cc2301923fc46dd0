package net.sylafen.ui;

/**
 * The fill of the screen behind the client's own menus.
 */
public final class RenderConstants
{
    /**
     * Same value as Theme.overlay; change the colour there, not here.
     */
    public static final int BACKGROUND = Theme.overlay;

    private RenderConstants()
    {
    }
}
