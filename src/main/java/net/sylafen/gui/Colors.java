package net.sylafen.gui;

/**
 * The fill of the screen behind the client's own menus.
 */
public final class Colors
{
    /**
     * Same value as Theme.overlay; change the colour there, not here.
     */
    public static final int overlay = net.sylafen.ui.Theme.overlay;

    private Colors()
    {
    }
}
