package unnamed;

import java.util.List;

/**
 * A list of the entries it is handed, under a title that the subclass gives; each entry draws itself
 * and takes the clicks on its row.
 */
public abstract class BaseEntryList extends Scrollbar
{
    protected final List entries;

    public BaseEntryList(final GameClient mc, final int width, final int height, final List entries)
    {
        super(mc, width, height, 32, height - 55 + 4, 36);
        this.entries = entries;
        // Leaves room above the rows for the title: one and a half text lines, e.g. 13 for 9-high
        // text (13.5 cut to an int).
        this.contentOffset = (int) (mc.fontRenderer.fontHeight * 1.5F);
    }

    /** The title above the entries, translated. */
    protected abstract String getTitle();

    public List getEntries()
    {
        return this.entries;
    }

    public MovementListener getEntry(final int index)
    {
        // Every entry must be a MovementListener; anything else throws ClassCastException here.
        return (MovementListener) this.entries.get(index);
    }

    @Override
    protected int getItemCount()
    {
        return this.entries.size();
    }

    @Override
    public int getListWidth()
    {
        return this.width;
    }

    @Override
    protected int getDefaultY()
    {
        return this.right - 6;
    }

    @Override
    protected boolean isRowSelected(final int index)
    {
        // No row is ever drawn as selected.
        return false;
    }

    @Override
    protected void refresh()
    {
    }

    @Override
    protected void drawRows(final int x, final int y, final int mouseX, final int mouseY, final float partialTicks)
    {
        final String title = this.getTitle();
        // Centred on the list and drawn where the rows start, but never lower than 3 below the
        // list's top.
        this.mc.fontRenderer.drawString(title, x + this.width / 2 - this.mc.fontRenderer.getStringWidth(title) / 2, Math.min(this.top + 3, y), 0xFFFFFF);
        super.drawRows(x, y, mouseX, mouseY, partialTicks);
    }

    /** Draws the entry: its index, place and size, the mouse, and that it is not selected. */
    @Override
    protected void renderItem(final int index, final int x, final int y, final int height, final int mouseX, final int mouseY, final float partialTicks)
    {
        this.getEntry(index).applyRotation(index, x, y, this.getListWidth(), height, mouseX, mouseY, false, partialTicks);
    }

    /** Hands the press to the entry, with the mouse relative to the row. */
    @Override
    protected void clickRow(final int index, final boolean doubleClick, final int mouseX, final int mouseY)
    {
        // Same row box the list draws: centred on the list and 2 in from its left.
        final int rowLeft = this.left + this.width / 2 - this.getListWidth() / 2 + 2;
        // Below the title by contentOffset and moved by the scroll, e.g. top 32, no scroll, row 2
        // of height 36, offset 13: 32 + 4 + 72 + 13 = 121.
        final int rowTop = this.top + 4 - (int) this.scrollOffset + index * this.rowHeight + this.contentOffset;
        this.getEntry(index).canMove(index, mouseX, mouseY, 0, mouseX - rowLeft, mouseY - rowTop);
    }
}
