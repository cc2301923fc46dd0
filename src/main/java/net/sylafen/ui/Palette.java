package net.sylafen.ui;

/**
 * The colours of the client's own menus, as ARGB values.
 */
public final class Palette
{
    /** The red that marks the hovered or selected control; it has no alpha, which the callers add or leave opaque. */
    public static final int accentRed = 0xD23C3C;

    /**
     * Holds constants only and cannot be instantiated.
     */
    private Palette()
    {
    }
}
