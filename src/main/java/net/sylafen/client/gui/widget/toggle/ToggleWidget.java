/*
 * List slot that keeps its own enabled state, overriding isEnabled: the constructor stores it,
 * setEnabled changes it and isEnabled reports it. A class-wide flag, reset to 0 when the class
 * loads, decides whether construction writes LOG_MESSAGE through MessageLog. While that flag is 0,
 * checkFlag returns 66 and no message is written.
 */
package net.sylafen.client.gui.widget.toggle;

import unnamed.ErrorWrapper;
import unnamed.MessageLog;
import unnamed.SelectionListAccess;
import unnamed.Slot;

public class ToggleWidget extends Slot {
   private static int flag;
   private boolean enabled;
   private static final String LOG_MESSAGE;

   static {
      // Runs before the message is built, so the flag is 0 when any constructor first reads it
      // unless setFlag is called later.
      setFlag(0);
      // decodes the message with a position-dependent XOR key
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch (index % 7) {
         case 0:
            key = 114;
            break;
         case 1:
            key = 13;
            break;
         case 2:
            key = 98;
            break;
         case 3:
            key = 94;
            break;
         case 4:
            key = 61;
            break;
         case 5:
            key = 78;
            break;
         default:
            key = 17;
            break;
         }
         // Each character is XORed with 121 XOR a key that cycles every seven positions by index %
         // 7.
         chars[index] = (char) (chars[index] ^ (121 ^ key));
         index++;
      } while (index < chars.length);
      LOG_MESSAGE = new String(chars).intern();
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public static void setFlag(int flag) {
      ToggleWidget.flag = flag;
   }

   public static int getFlag() {
      return flag;
   }

   public ToggleWidget(SelectionListAccess access, int id, int x, int y, boolean enabled) {
      super(access, id, x, y);
      int flag = getFlag();
      try {
         this.enabled = enabled;
         // Only a nonzero flag, set through setFlag, makes construction log; the enabled value is
         // stored either way.
         if (flag != 0) {
            MessageLog.write(LOG_MESSAGE);
         }
      } catch (ErrorWrapper e) {
         throw wrap(e);
      }
   }

   @Override
   public boolean isEnabled() {
      return this.enabled;
   }

   public static int checkFlag() {
      int flag = getFlag();
      try {
         if (flag == 0) {
            return 66;
         }
         return 0;
      } catch (ErrorWrapper e) {
         throw wrap(e);
      }
   }

   /**
    * Hands the error back unchanged so the catches rethrow it as is.
    */
   private static ErrorWrapper wrap(ErrorWrapper error) {
      return error;
   }
}
