package net.sylafen.client.widget;

import unnamed.Button;

/**
 * A tab button of a menu host; the menus it opens show it too and hand its clicks back to the host.
 */
public class IconButton2 extends Button
{
    /**
     * Adds nothing to the plain button; all arguments go through unchanged.
     */
    public IconButton2(final int id, final int x, final int y, final int width, final int height, final String label)
    {
        super(id, x, y, width, height, label);
    }
}
