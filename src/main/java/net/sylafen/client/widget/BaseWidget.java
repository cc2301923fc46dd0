package net.sylafen.client.widget;

import unnamed.Button;

/**
 * A button of the client's own option menus, drawn and clicked as a plain button.
 */
public class BaseWidget extends Button
{
    /**
     * Passes every argument to the plain button unchanged; adds no behaviour.
     */
    public BaseWidget(final int id, final int x, final int y, final int width, final int height, final String label)
    {
        super(id, x, y, width, height, label);
    }
}
