/*
 * Computes a packed 0xRRGGBB colour for an item stack, but only for layer 1, by reading an
 * int-array tag stored under a fixed key. A single entry is returned unchanged, and several
 * entries are averaged channel by channel. A tag that is missing or not an int array gives a fixed
 * default colour.
 */
package unnamed;

final class ColorBlender implements Scorer {
   private static final String label;

   @Override
   public int score(ItemStack stack, int layer) {
      // Every layer other than 1 returns -1, and no tag lookup happens.
      if(layer != 1) {
         return -1;
      } else {
         NbtBase tag = TagLookup.find(stack, label);
         if(!(tag instanceof IntArrayTag)) {
            return 9079434;
         } else {
            int[] colors = ((IntArrayTag)tag).getData();
            if(colors.length == 1) {
               return colors[0];
            } else {
               int red = 0;
               int green = 0;
               int blue = 0;
               int[] values = colors;
               int count = colors.length;

               // Each entry is split into 8-bit channels with the masks 0xFF0000, 0xFF00 and 0xFF,
               // and the channels are summed separately; for example, 0xFF0000 plus 0x0000FF gives
               // red 255, green 0, blue 255.
               for(int i = 0; i < count; ++i) {
                  int color = values[i];
                  red += (color & 16711680) >> 16;
                  green += (color & '\uff00') >> 8;
                  blue += (color & 255) >> 0;
               }

               // Integer division truncates, so those two colours average to red 127, green 0,
               // blue 127, which is 0x7F007F.
               red /= colors.length;
               green /= colors.length;
               blue /= colors.length;
               // Each average is at most 255, so the shifted channels never overlap when they are
               // ORed back together.
               return red << 16 | green << 8 | blue;
            }
         }
      }
   }

   static {
      char[] chars = "".toCharArray();
      int index = 0;

      // XOR-decode the label text
      do {
         chars[index] = (char)(chars[index] ^ (32 ^ switch(index % 7) {
         case 0 -> 118;
         case 1 -> 119;
         case 2 -> 55;
         case 3 -> 119;
         case 4 -> 53;
         case 5 -> 18;
         default -> 14;
         }));
         ++index;
      } while(index < chars.length);

      label = (new String(chars)).intern();
   }
}
