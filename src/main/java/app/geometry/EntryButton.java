/*
 * Button that keeps a reference to the BaseEntry it edits, so handlers and subclasses can read it
 * back; its onPress does nothing here.
 */
package app.geometry;

import unnamed.Button;

public class EntryButton extends Button
{
    private BaseEntry setting = null;

    public EntryButton(int id, int x, int y, int width, int height, BaseEntry setting, String label)
    {
        super(id, x, y, width, height, label);
        this.setting = setting;
    }

    public BaseEntry getSetting()
    {
        return this.setting;
    }

    public void onPress()
    {
    }
}
