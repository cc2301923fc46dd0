/*
 * Shows the parent screen's keys and values as two text columns in a scrolling list, one row per
 * key. The row count comes from the keys list alone, and each row reads the value at the same
 * index, so values needs at least as many entries as keys. Clicking and selection have no effect.
 */
package unnamed;

class ItemListWidget extends Scrollbar
{
    final AccessibilityAction parent;

    public ItemListWidget(AccessibilityAction screen)
    {
        super(screen.client, screen.width, screen.height, 80, screen.height - 40, screen.fontRenderer.lineHeight + 1);
        this.parent = screen;
    }

    @Override
    protected int getItemCount()
    {
        return this.parent.keys.size();
    }

    @Override
    protected void clickRow(int row, boolean doubleClick, int mouseX, int mouseY)
    {
    }

    @Override
    protected boolean isRowSelected(int row)
    {
        return false;
    }

    @Override
    protected void refresh()
    {
    }

    @Override
    protected void renderItem(int row, int x, int y, int height, int mouseX, int mouseY, float partialTicks)
    {
        // The key is drawn at x 10 and the value at x 230, both fixed, so the x passed in for the
        // row is not used.
        this.parent.fontRenderer.drawString(this.parent.keys.get(row), 10, y, 16777215);
        this.parent.fontRenderer.drawString(this.parent.values.get(row), 230, y, 16777215);
    }

    @Override
    protected int getDefaultY()
    {
        return this.width - 10;
    }
}
