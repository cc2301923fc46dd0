/*
 * Helpers for player images: one starts a background thread for a player's id, the other copies an
 * image onto a canvas that grows from 64 by 32 in doublings.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

public class ImageUtils {

   public static void runAsync(AbstractRemotePlayer abstractClientPlayer) {
      int flagShadow = Flags.isEnabled()?1:0;
      String id = abstractClientPlayer.getUniqueID().toString();

      boolean empty;
      try {
         if(flagShadow == 0 && id == null) {
            return;
         }

         empty = id.isEmpty();
         if(flagShadow == 0) {
            if(empty) {
               return;
            }

            empty = id.contains("");
         }
      } catch (ErrorWrapper e) {
         throw rethrow(e);
      }

      // The fetch thread starts only when the last check left empty false, and the method returns
      // without waiting for it.
      if(!empty) {
         (new PlayerDataThread(id, abstractClientPlayer)).start();
      }
   }

   public static BufferedImage padToPowerOfTwo(BufferedImage image) {
      int tempWidth = 64;
      int tempHeight = 32;
      boolean vol = Flags.isDisabled();
      int width = image.getWidth();
      int height = image.getHeight();

      // Without the flag both sides double together until both cover the image, e.g. 100 by 40
      // stops at 128 by 64; with the flag the loop makes a single pass.
      do {
         if(tempWidth >= width) {
            if(vol) {
               tempHeight *= height;
               continue;
            }

            if(tempHeight >= height) {
               break;
            }
         }

         tempWidth *= 2;
         tempHeight *= 2;
      } while(!vol);

      // Type 2 is TYPE_INT_ARGB, so the area beyond the drawn image stays transparent.
      BufferedImage bufferedimage = new BufferedImage(tempWidth, tempHeight, 2);
      Graphics graphics = bufferedimage.getGraphics();
      graphics.drawImage(image, 0, 0, (ImageObserver)null);
      graphics.dispose();
      return bufferedimage;
   }

   private static ErrorWrapper rethrow(ErrorWrapper error) {
      return error;
   }
}
