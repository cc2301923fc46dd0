package net.sylafen.ui;

/**
 * The fill of the screen behind the client's own menus.
 */
public final class WidgetStyle
{
    /**
     * Same value as Theme.overlay; change the colour there, not here.
     */
    public static final int STANDARD = Theme.overlay;

    private WidgetStyle()
    {
    }
}
