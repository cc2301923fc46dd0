/*
 * Draws a block of translated text lines, optionally inside a filled box with coloured edges,
 * placed by x, y, width and height. Lines are added with addLine, and centered() switches on
 * centred layout and returns the panel for chaining. render draws the box first and then the lines
 * on top of it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class TooltipPanel extends GuiRenderer {
   protected int width = 200;
   protected int height = 20;
   public int x;
   public int y;
   private final List lines;
   public int priority;
   private boolean centered;
   public boolean visible = true;
   private boolean bordered;
   private final int textColor;
   private int backgroundColor;
   private int topBorderColor;
   private int bottomBorderColor;
   private final FontRenderer renderer;
   private int padding;

   public TooltipPanel(FontRenderer font, int priority, int x, int y, int width, int height, int textColor) {
      this.renderer = font;
      this.priority = priority;
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.lines = Lists.newArrayList();
      this.centered = false;
      this.bordered = false;
      this.textColor = textColor;
      this.backgroundColor = -1;
      this.topBorderColor = -1;
      this.bottomBorderColor = -1;
      this.padding = 0;
   }

   public void addLine(String key) {
      // The stored text is the translation made at the time of the call, with no format arguments.
      this.lines.add(I18n.translate(key, new Object[0]));
   }

   public TooltipPanel centered() {
      this.centered = true;
      return this;
   }

   public void render(GameClient client, int mouseX, int mouseY) {
      boolean active = FlowFlags.isActive();
      int centerY;
      if (active) {
         if (!this.visible) {
            return;
         }

         GlStateManager.enableBlend();
         GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
         this.renderBox(client, mouseX, mouseY);
         centerY = this.y + this.height / 2 + this.padding / 2;
      } else {
         centerY = this.visible ? 1 : 0;
      }

      // lines are 10 pixels apart and vertically centred on the panel
      int firstLineY = centerY - this.lines.size() * 10 / 2;

      for (int index = 0; index < this.lines.size(); ++index) {
         if (active && this.centered) {
            // Centred lines are aligned on the panel's horizontal midpoint; the others start at x.
            this.drawCenteredString(this.renderer, (String)this.lines.get(index), this.x + this.width / 2, firstLineY + index * 10, this.textColor);
         } else {
            this.drawString(this.renderer, (String)this.lines.get(index), this.x, firstLineY + index * 10, this.textColor);
         }

         if (!active) {
            break;
         }
      }
   }

   protected void renderBox(GameClient client, int mouseX, int mouseY) {
      boolean blocked = FlowFlags.isBlocked();
      int boxWidth;
      if (blocked) {
         boxWidth = this.bordered ? 1 : 0;
      } else {
         // Padding grows the box on every side, so padding 4 on a 200x20 panel gives a 208x28 box
         // whose corner is at (x-4, y-4).
         if (!this.bordered) {
            return;
         }

         boxWidth = this.width + this.padding * 2;
      }

      int boxHeight = this.height + this.padding * 2;
      int left = this.x - this.padding;
      int top = this.y - this.padding;
      // The fill goes first and the edges on top of it; the top edge and left side use
      // topBorderColor, and the bottom edge and right side use bottomBorderColor.
      this.drawColoredRect(left, top, left + boxWidth, top + boxHeight, this.backgroundColor);
      this.drawOutlineRect(left, left + boxWidth, top, this.topBorderColor);
      this.drawOutlineRect(left, left + boxWidth, top + boxHeight, this.bottomBorderColor);
      this.drawOutlineRectAlt(left, top, top + boxHeight, this.topBorderColor);
      this.drawOutlineRectAlt(left + boxWidth, top, top + boxHeight, this.bottomBorderColor);
   }
}
