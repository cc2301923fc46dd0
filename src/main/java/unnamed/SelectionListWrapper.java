/*
 * Adapts a Realms clickable scrolled selection list to the Scrollbar base class. Item count,
 * clicks, selection state, content height, starting position and per-row drawing are forwarded to
 * the wrapped list. The scroll geometry, which belongs to the base class, is exposed through
 * getters and passed back on mouse events.
 */
package unnamed;

import net.minecraft.realms.RealmsClickableScrolledSelectionList;
import net.minecraft.realms.Tezzelator;

import org.lwjgl.input.Mouse;

public class SelectionListWrapper extends Scrollbar {
   /**
    * Wrapped list that owns the items, selection state and row drawing.
    */
   private final RealmsClickableScrolledSelectionList selectionList;

   public SelectionListWrapper(RealmsClickableScrolledSelectionList selectionList, int width, int height, int top, int bottom, int rowHeight) {
      super(GameClient.getInstance(), width, height, top, bottom, rowHeight);
      this.selectionList = selectionList;
   }

   @Override
   protected int getItemCount() {
      return this.selectionList.getItemCount();
   }

   @Override
   protected void clickRow(int index, boolean doubleClick, int mouseX, int mouseY) {
      this.selectionList.selectItem(index, doubleClick, mouseX, mouseY);
   }

   @Override
   protected boolean isRowSelected(int index) {
      return this.selectionList.isSelectedItem(index);
   }

   @Override
   protected void refresh() {
      this.selectionList.renderBackground();
   }

   @Override
   protected void renderItem(int index, int x, int y, int height, int mouseX, int mouseY, float partialTicks) {
      this.selectionList.renderItem(index, x, y, height, mouseX, mouseY);
   }

   public int getTop() {
      return this.top;
   }

   public int getBottom() {
      return this.bottom;
   }

   public int getWidth() {
      return this.width;
   }

   @Override
   protected int getContentHeight() {
      return this.selectionList.getMaxPosition();
   }

   @Override
   protected int getDefaultY() {
      return this.selectionList.getScrollbarPosition();
   }

   @Override
   public void handleMouseInput() {
      boolean check = Flags.isCheckEnabled();
      super.handleMouseInput();
      // The base class handles the event first; with check enabled the list is notified only while
      // the thumb scale is positive and a mouse button is pressed, otherwise whenever the scale is
      // non-zero.
      if (check ? this.thumbScale > 0.0F && Mouse.getEventButtonState() : this.thumbScale != 0.0F) {
         this.selectionList.customMouseEvent(this.top, this.bottom, this.contentOffset, this.scrollOffset, this.rowHeight);
      }
   }

   public void renderSelected(int width, int y, int height, Tezzelator tezzelator) {
      this.selectionList.renderSelected(width, y, height, tezzelator);
   }

   @Override
   protected void drawRows(int x, int y, int mouseX, int mouseY, float partialTicks) {
      boolean check = Flags.isCheckEnabled();
      int count = this.getItemCount();
      int index = 0;

      while(index < count) {
         // Row position is measured from the top of the content, e.g. y 50, row 2 of height 36 and
         // contentOffset -10 give 50 + 72 - 10 = 112, with an inner height of 32 after the 4-pixel
         // gap.
         int rowY = y + index * this.rowHeight + this.contentOffset;
         int rowInnerHeight = this.rowHeight - 4;

         if (!check) {
            // without the flag every row is updated once here
            this.renderRow(index, x, rowY, partialTicks);
         }

         // rows outside the visible area are only updated
         if (rowY > this.bottom || rowY + rowInnerHeight < this.top) {
            this.renderRow(index, x, rowY, partialTicks);
         }

         // The highlight is drawn before the item so the item content sits on top of it.
         if (this.visible && this.isRowSelected(index)) {
            this.renderSelected(this.width, rowY, rowInnerHeight, Tezzelator.b);
         }

         // Every row is passed to renderItem, whether or not it is inside the top and bottom
         // bounds.
         this.renderItem(index, x, rowY, rowInnerHeight, mouseX, mouseY, partialTicks);
         ++index;
      }
   }
}
