package net.sylafen.ui;

/**
 * The dark fill of the screen behind the client's own menus.
 */
public final class ChatFormat
{
    /**
     * Same value as Theme.overlay; change the colour there, not here.
     */
    public static final int DARK = Theme.overlay;

    private ChatFormat()
    {
    }
}
