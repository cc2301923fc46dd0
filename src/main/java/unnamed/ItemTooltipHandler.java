/*
 * Supplies a screen rectangle and label lines for buttons, with both choices switched by
 * Flags.isCompat. The label key comes either from a string decoded once at class load or from the
 * option held by the button.
 */
package unnamed;

import app.geometry.ItemStackData;
import app.geometry.TextureButton;
import app.geometry.VideoOptionButton;

import java.awt.Rectangle;

public class ItemTooltipHandler implements BoundsProvider {

   private static final String TOOLTIP_KEY;

   static {
      // Each char is XORed with 36 ^ a mask that cycles over seven values by index modulo 7.
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 25;
            break;
         case 1:
            mask = 25;
            break;
         case 2:
            mask = 22;
            break;
         case 3:
            mask = 80;
            break;
         case 4:
            mask = 65;
            break;
         case 5:
            mask = 97;
            break;
         default:
            mask = 15;
         }

         chars[index] = (char)(chars[index] ^ (36 ^ mask));
         ++index;
      } while(index < chars.length);

      TOOLTIP_KEY = (new String(chars)).intern();
   }


   @Override
   public Rectangle getBounds(Screen gui, int mouseX, int mouseY) {
      boolean flag = Flags.isCompat();
      // Default layout: left is width - 450, right is left + 10, top is 35 and bottom is 129. For
      // example, width 600 gives left 150 and a 10 by 94 rectangle.
      int top = 35;
      int left = gui.width - 450;
      int i = left;
      int k = 10;
      // Compat layout clamps left to at least 10, moves the box down by 100 when mouseY is 129 or
      // less, and spans 300 wide. For example, width 400 gives left 10 and right 310.
      if(flag) {
         if(left < 10) {
            left = 10;
         }

         if(mouseY <= top + 94) {
            top += 100;
         }

         i = left + 150;
         k = 150;
      }

      int right = i + k;
      int bottom = top + 84 + 10;
      return new Rectangle(left, top, right - left, bottom - top);
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public String[] getLabels(Button button, int mouseY) {
      // In compat mode, a TextureButton gets the decoded key's lines and a VideoOptionButton gets
      // its option's lines. Otherwise only a TextureButton reaches the option lookup, and any
      // other button gets null.
      boolean flag = Flags.isCompat();
      if(flag) {
         if(button instanceof TextureButton) {
            return LabelLayout.lookupNumbered(TOOLTIP_KEY);
         }

         if(!(button instanceof VideoOptionButton)) {
            return null;
         }
      } else if(!(button instanceof TextureButton)) {
         return null;
      }

      VideoOptionButton videoButton = (VideoOptionButton)button;
      ItemStackData option = videoButton.getOption();
      return this.getLines(option);
   }

   private String[] getLines(ItemStackData option) {
      return LabelLayout.lookupNumbered(option.getKey());
   }

}
