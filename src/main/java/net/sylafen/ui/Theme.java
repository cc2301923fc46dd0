package net.sylafen.ui;

/**
 * The colour that fills the screen behind the client's own menus when no world is behind them.
 */
public final class Theme
{
    /**
     * Opaque: the alpha byte is FF, so nothing behind it shows through.
     */
    public static final int overlay = 0xFF16181C;

    private Theme()
    {
    }
}
