/*
 * Draws a 12×9 arrow button from a bound texture sheet, picking one of two sprite regions by
 * state. When SizedComponent.checkFlag() returns 0, a visible button draws the region at (114,
 * 249). A hidden button draws the region at (102, 249) only when getHoverState reports 2, and
 * draws nothing for any other hover state.
 */
package net.sylafen.client.gui.widget;

import org.lwjgl.opengl.GL11;

import unnamed.ErrorWrapper;
import unnamed.FontRenderer;
import unnamed.GameClient;
import unnamed.NamespacedId;

public class ArrowButton extends SizedComponent {
   private NamespacedId texture;

   public ArrowButton(int id, int x, int y, NamespacedId texture) {
      // The size is fixed at 12 by 9 to match the texture regions drawn below, and the label is
      // empty.
      super(id, x, y, 12, 9, "");
      this.texture = texture;
   }

   @Override
   public void drawButton(GameClient client, int mouseX, int mouseY, float partialTicks) {
      FontRenderer font = client.fontRenderer;
      client.getTextureManager().bindTexture(this.texture);
      int flag = SizedComponent.checkFlag();
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      boolean hovered;
      try {
         if (flag != 0) {
            hovered = mouseX < this.x;
         } else {
            hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width
                  && mouseY < this.y + this.height;
         }
      } catch (ErrorWrapper e) {
         throw wrap(e);
      }
      this.prepareRender(client, mouseX, mouseY);
      // The hover state comes from the bounds test above and is taken before mouseDragged runs.
      int hoverState = this.getHoverState(hovered);
      // value holds the selection, then the hover state, then the draw x
      int value;
      int top = 0;
      int state;
      try {
         this.mouseDragged(client, mouseX, mouseY);
         // Visibility picks the path: a visible button jumps straight to drawing at (x, y) in case
         // 0, while a hidden one goes through case 1 to test the hover state.
         value = this.isVisible() ? 1 : 0;
         if (flag != 0) {
            state = 2;
         } else if (value == 0) {
            state = 1;
         } else {
            value = this.x;
            top = this.y;
            state = 0;
         }
      } catch (ErrorWrapper e) {
         throw wrap(e);
      }

      while (true) {
         switch (state) {
         case 0:
            drawTexturedRect(value, top, 114.0F, 249.0F, 12, 9, 512.0F, 512.0F);
            if (flag != 0) {
               state = 1;
               continue;
            }
            break;
         case 1:
            value = hoverState;
            state = 2;
            continue;
         default:
            top = 2;
            if (flag == 0) {
               // Here top doubles as the constant 2, so only hover state 2 draws the hover region;
               // hover state 1, for example, breaks and returns without drawing.
               if (value != top) {
                  break;
               }
               value = this.x;
               top = this.y;
               drawTexturedRect(value, top, 102.0F, 249.0F, 12, 9, 512.0F, 512.0F);
               break;
            }
            state = 0;
            continue;
         }
         return;
      }
   }

   /**
    * Returns the same instance, so each catch rethrows the original ErrorWrapper unchanged.
    */
   private static ErrorWrapper wrap(ErrorWrapper error) {
      return error;
   }
}
