/*
 * Draws a 46×9 labelled button from a texture sheet and writes its label over it at half scale.
 * When SizedComponent.checkFlag() returns 0, a visible button draws the region at (84, 231). A
 * hidden one draws the region at (84, 222) only when getHoverState returns 2. In both cases the
 * label is drawn afterwards. When the flag check is nonzero, the branch taken writes LOG_MESSAGE
 * through MessageLog before moving on.
 */
package net.sylafen.client.gui.widget;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import unnamed.ErrorWrapper;
import unnamed.FontRenderer;
import unnamed.GameClient;
import unnamed.MessageLog;
import unnamed.NamespacedId;

public class TexturedButton extends SizedComponent {
   private NamespacedId texture;
   private static final String LOG_MESSAGE;

   static {
      // decodes the message with a position-dependent XOR key
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch (index % 7) {
         case 0:
            key = 119;
            break;
         case 1:
            key = 70;
            break;
         case 2:
            key = 77;
            break;
         case 3:
            key = 127;
            break;
         case 4:
            key = 22;
            break;
         case 5:
            key = 64;
            break;
         default:
            key = 9;
            break;
         }
         // The mask is 24 XOR a key picked by index % 7, so the keys repeat every seven
         // characters; index 8, for example, uses key 70 just like index 1.
         chars[index] = (char) (chars[index] ^ (24 ^ key));
         index++;
      } while (index < chars.length);
      LOG_MESSAGE = new String(chars).intern();
   }

   public TexturedButton(int id, int x, int y, String label, NamespacedId texture) {
      // Width 46 and height 9 match the texture regions and the label centring below.
      super(id, x, y, 46, 9, label);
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
      int hoverState = this.getHoverState(hovered);
      // value holds the selection, then the hover state, then the draw x
      int value;
      int top = 0;
      int state;
      try {
         this.mouseDragged(client, mouseX, mouseY);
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
            drawTexturedRect(value, top, 84.0F, 231.0F, 46, 9, 512.0F, 512.0F);
            if (flag != 0) {
               MessageLog.write(LOG_MESSAGE);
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
               // top is reused as the constant 2, so a hidden button gets the hover region only
               // for hover state 2; any other state breaks straight to the label.
               if (value != top) {
                  break;
               }
               value = this.x;
               top = this.y;
               drawTexturedRect(value, top, 84.0F, 222.0F, 46, 9, 512.0F, 512.0F);
               break;
            }
            state = 0;
            continue;
         }

         // The push/pop pair confines the 0.5 scale to the label, so later drawing keeps its
         // normal scale.
         GL11.glPushMatrix();
         GL11.glScalef(0.5F, 0.5F, 0.5F);
         // Coordinates are doubled to cancel the half scale. For x 10 and getWidth() 46, (10 + 23)
         // * 2 = 66 in scaled space lands at screen x 33, the button's centre, and y * 2 + 5 sits
         // 2.5 pixels below the top.
         drawCenteredString(font, this.label, (this.x + this.getWidth() / 2) * 2, this.y * 2 + 5, Color.WHITE.getRGB());
         GL11.glPopMatrix();
         return;
      }
   }

   /**
    * Returns its argument, so the catches rethrow the original ErrorWrapper.
    */
   private static ErrorWrapper wrap(ErrorWrapper error) {
      return error;
   }
}
