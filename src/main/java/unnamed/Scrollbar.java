package unnamed;

import org.lwjgl.input.Mouse;

/**
 * A list of rows of one height between a top and a bottom edge of a screen, scrolled with the mouse
 * wheel or by dragging the bar at its side; a click on a row selects it. Subclasses give the rows:
 * how many, how each is drawn, which is selected and what a click does.
 */
public abstract class Scrollbar
{
    protected final GameClient mc;
    public int width;
    public int height;
    public int top;
    public int bottom;
    public int left;
    public int right;
    public final int rowHeight;
    /** Where the mouse was at the last drawing. */
    protected int mouseX;
    protected int mouseY;
    /** Space above the first row. */
    protected int contentOffset;
    /** How far the rows are scrolled, in pixels. */
    protected float scrollOffset;
    /** The mouse's y where a press on the list began: -1 for a press outside it, -2 while no button is held. */
    protected float thumbScale = -2.0F;
    /** Scroll pixels a pixel of dragging the bar moves. */
    private float dragScale;
    /** Whether the selected rows are outlined. */
    protected boolean visible = true;
    private int lastClickedRow = -1;
    private long lastClickTime;

    public Scrollbar(final GameClient mc, final int width, final int height, final int top, final int bottom, final int rowHeight)
    {
        this.mc = mc;
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        this.rowHeight = rowHeight;
        this.left = 0;
        this.right = width;
    }

    protected abstract int getItemCount();

    protected abstract void clickRow(int index, boolean doubleClick, int mouseX, int mouseY);

    protected abstract boolean isRowSelected(int index);

    /** Draws what lies behind the rows. */
    protected abstract void refresh();

    protected abstract void renderItem(int index, int x, int y, int height, int mouseX, int mouseY, float partialTicks);

    /** Called for a row scrolled out of sight instead of drawing it. */
    protected void renderRow(final int index, final int x, final int y, final float partialTicks)
    {
    }

    /** The height of all rows together. */
    protected int getContentHeight()
    {
        // contentOffset is counted once, above all rows. Ten rows of 20 with an offset of 0 give
        // 200.
        return this.getItemCount() * this.rowHeight + this.contentOffset;
    }

    /** The x of the scroll bar. */
    protected int getDefaultY()
    {
        // The bar sits 124 pixels right of the middle. With width 320 that is x 284.
        return this.width / 2 + 124;
    }

    public int getListWidth()
    {
        return 220;
    }

    public int getMaxScroll()
    {
        // The 4 is the gap above the first row that drawScreen leaves. With content 200 and 100
        // between top and bottom, the maximum is 200 - 96 = 104.
        return Math.max(0, this.getContentHeight() - (this.bottom - this.top - 4));
    }

    /** The row under the point, or -1. */
    public int getRowAt(final int x, final int y)
    {
        final int rowLeft = this.left + this.width / 2 - this.getListWidth() / 2;
        final int rowRight = this.left + this.width / 2 + this.getListWidth() / 2;
        // The offset is checked for below 0 on its own, because integer division rounds toward
        // zero. Offsets from -1 to -(rowHeight - 1) would otherwise give row 0.
        final int offset = y - this.top - this.contentOffset + (int) this.scrollOffset - 4;
        final int row = offset / this.rowHeight;
        // A point at or right of the bar's x never hits a row.
        return x < this.getDefaultY() && x >= rowLeft && x <= rowRight && offset >= 0 && row >= 0 && row < this.getItemCount() ? row : -1;
    }

    private void clampScroll()
    {
        this.scrollOffset = Math.max(0.0F, Math.min(this.scrollOffset, (float) this.getMaxScroll()));
    }

    public void scrollBy(final int amount)
    {
        this.scrollOffset += amount;
        this.clampScroll();
        // Going back to -2 makes the next held-button event start afresh instead of dragging on
        // from an old y.
        this.thumbScale = -2.0F;
    }

    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks)
    {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.refresh();
        // The clamp runs at each drawing, since the item count may have shrunk since the last one.
        this.clampScroll();
        GlStateManager.disableLighting();
        Screen.drawRect(this.left, this.top, this.right, this.bottom, 0xFF202020);
        final int rowLeft = this.left + this.width / 2 - this.getListWidth() / 2 + 2;
        final int rowTop = this.top + 4 - (int) this.scrollOffset;
        this.drawRows(rowLeft, rowTop, mouseX, mouseY, partialTicks);
        final int maxScroll = this.getMaxScroll();
        if (maxScroll > 0)
        {
            final int barLeft = this.getDefaultY();
            final int barRight = barLeft + 6;
            final int span = this.bottom - this.top;
            // The thumb's share of the span is the visible share of the content, kept between 32
            // and span - 8. Span 100 with content 200 gives 100 * 100 / 200 = 50.
            final int thumbHeight = Math.max(32, Math.min(span - 8, span * span / this.getContentHeight()));
            // Continuing that example, with a scroll of 52 and a max of 104, the thumb is 52 * 50
            // / 104 = 25 below top.
            final int thumbTop = Math.max(this.top, (int) this.scrollOffset * (span - thumbHeight) / maxScroll + this.top);
            Screen.drawRect(barLeft, this.top, barRight, this.bottom, 0xFF000000);
            Screen.drawRect(barLeft, thumbTop, barRight, thumbTop + thumbHeight, 0xFF808080);
            // The light part is one pixel short at the right and bottom, so the darker edge shows
            // there.
            Screen.drawRect(barLeft, thumbTop, barRight - 1, thumbTop + thumbHeight - 1, 0xFFC0C0C0);
        }
    }

    /** Draws each row in sight, outlining the selected ones. */
    protected void drawRows(final int x, final int y, final int mouseX, final int mouseY, final float partialTicks)
    {
        for (int index = 0; index < this.getItemCount(); ++index)
        {
            final int rowY = y + index * this.rowHeight + this.contentOffset;
            final int rowInnerHeight = this.rowHeight - 4;
            // A row wholly outside top and bottom is not drawn. renderRow gets it instead.
            if (rowY > this.bottom || rowY + rowInnerHeight < this.top)
            {
                this.renderRow(index, x, rowY, partialTicks);
                continue;
            }
            if (this.visible && this.isRowSelected(index))
            {
                final int rowLeft = this.left + this.width / 2 - this.getListWidth() / 2;
                final int rowRight = this.left + this.width / 2 + this.getListWidth() / 2;
                Screen.drawRect(rowLeft, rowY - 2, rowRight, rowY + rowInnerHeight + 2, 0xFF808080);
                Screen.drawRect(rowLeft + 1, rowY - 1, rowRight - 1, rowY + rowInnerHeight + 1, 0xFF000000);
            }
            this.renderItem(index, x, rowY, rowInnerHeight, mouseX, mouseY, partialTicks);
        }
    }

    /** Takes the current mouse event: a press on a row selects it, a drag moves the bar, the wheel scrolls. */
    public void handleMouseInput()
    {
        // The mouse is the one stored at the last drawing. Events while it is above or below the
        // list are ignored.
        if (this.mouseY < this.top || this.mouseY > this.bottom)
        {
            return;
        }
        if (Mouse.getEventButton() == 0 && Mouse.getEventButtonState())
        {
            final int row = this.getRowAt(this.mouseX, this.mouseY);
            if (row >= 0)
            {
                // A second press on the same row within 250 ms is a double click.
                final boolean doubleClick = row == this.lastClickedRow && GameClient.getSystemTime() - this.lastClickTime < 250L;
                this.clickRow(row, doubleClick, this.mouseX, this.mouseY);
                this.lastClickedRow = row;
                this.lastClickTime = GameClient.getSystemTime();
            }
        }
        if (Mouse.isButtonDown(0))
        {
            // -1 marks a press that began off the bar. It is ignored until release, and returning
            // here also skips the wheel for this event.
            if (this.thumbScale == -1.0F)
            {
                return;
            }
            // -2 means this is the first event of a press.
            if (this.thumbScale < 0.0F)
            {
                final int barLeft = this.getDefaultY();
                if (this.mouseX >= barLeft && this.mouseX <= barLeft + 6 && this.getMaxScroll() > 0)
                {
                    final int span = this.bottom - this.top;
                    final int thumbHeight = Math.max(32, Math.min(span - 8, span * span / this.getContentHeight()));
                    // Max scroll 104, span 100 and thumb 50 give 104 / 50 = 2.08 scroll pixels per
                    // pixel of drag. Math.max keeps the divisor at least 1 when the thumb fills
                    // the span.
                    this.dragScale = (float) this.getMaxScroll() / (float) Math.max(1, span - thumbHeight);
                    this.thumbScale = this.mouseY;
                }
                else
                {
                    this.thumbScale = -1.0F;
                }
            }
            else
            {
                this.scrollOffset += (this.mouseY - this.thumbScale) * this.dragScale;
                // The new y is kept, so the next event moves only by the difference.
                this.thumbScale = this.mouseY;
                this.clampScroll();
            }
        }
        else
        {
            this.thumbScale = -2.0F;
        }
        final int wheel = Mouse.getEventDWheel();
        if (wheel != 0)
        {
            // Each notch moves half a row, whatever the wheel amount, and a forward turn scrolls
            // back up. rowHeight 25 gives 12.
            this.scrollBy(wheel > 0 ? -this.rowHeight / 2 : this.rowHeight / 2);
        }
    }
}
