package net.sylafen.ui;

/**
 * The fill of the screen behind the client's own menus.
 */
public final class BackgroundStyle
{
    /**
     * Same value as Theme.overlay; change the colour there, not here.
     */
    public static final int MENU = Theme.overlay;

    private BackgroundStyle()
    {
    }
}
