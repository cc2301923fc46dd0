/*
 * Base widget that adds a visibility toggle and a class-wide static flag to Button. checkFlag
 * reports 33 while that flag is 0 and 0 otherwise, and subclasses branch on that result when
 * drawing.
 */
package net.sylafen.client.gui.widget;

import unnamed.Button;
import unnamed.ErrorWrapper;

public class SizedComponent extends Button {
   protected boolean visible = false;
   private static int flag;

   static {
      // The flag starts at 0, so this always sets it to 55 when the class loads, making checkFlag
      // return 0 until setFlag changes it.
      if (checkFlag() != 0) {
         setFlag(55);
      }
   }

   public SizedComponent(int id, int x, int y, int width, int height, String label) {
      super(id, x, y, width, height, label);
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public static void setFlag(int flag) {
      SizedComponent.flag = flag;
   }

   public static int getFlag() {
      return flag;
   }

   public static int checkFlag() {
      int flag = getFlag();
      try {
         if (flag == 0) {
            return 33;
         }
         return 0;
      } catch (ErrorWrapper e) {
         throw wrap(e);
      }
   }

   private static ErrorWrapper wrap(ErrorWrapper error) {
      return error;
   }
}
