/*
 * On accept, reads bytes from the given finder under a fixed channel id and hands them to
 * FoliageColorMap.load; the id is built once in the static initializer by transforming a character
 * array position by position.
 */
package unnamed;

import java.io.IOException;

public class EncodedSender implements Packet3 {
   private static final NamespacedId CHANNEL;

   @Override
   public void accept(Finder2 finder) {
      try {
         // An IOException from reading or loading is swallowed, so accept returns normally and
         // nothing else is done.
         FoliageColorMap.load(GlDraw.loadBytes(finder, CHANNEL));
      } catch (IOException e) {
         ;
      }

   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int i = 0;

      // Each character is XOR-ed with 55 and a key that repeats every seven positions
      do {
         int key;
         switch(i % 7) {
         case 0:
            key = 100;
            break;
         case 1:
            key = 6;
            break;
         case 2:
            key = 11;
            break;
         case 3:
            key = 29;
            break;
         case 4:
            key = 59;
            break;
         case 5:
            key = 37;
            break;
         default:
            key = 117;
         }

         chars[i] = (char)(chars[i] ^ (55 ^ key));
         ++i;
      } while (i < length);

      // Interning makes the id text the canonical shared String instance.
      CHANNEL = new NamespacedId((new String(chars)).intern());
   }
}
