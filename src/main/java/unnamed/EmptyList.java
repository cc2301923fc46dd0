/*
 * Builds two resource caches and two namespaced ids once, in a static initializer, from six
 * strings decoded at class load. The decoded array is filled in order, and the fields pick entries
 * by fixed index: MAIN_TABLE uses entries 4 and 0, ALT_TABLE uses 1 and 2, and the two ids use 3
 * and 5.
 */
package unnamed;

public class EmptyList {
   public static final ResourceCache MAIN_TABLE;
   public static final ResourceCache ALT_TABLE;
   public static final NamespacedId BASE_ID;
   public static final NamespacedId OVERLAY_ID;


   static {
      String[] decoded = new String[6];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char chunkLength = 23;
      int offset = -1;

      // Each chunk is prefixed by its length; the second data block starts with length 31
      label56:
      while(true) {
         // XOR key for chunks of the first data block; chunks of the second block use 20.
         int key = 17;
         ++offset;
         String chunk = data.substring(offset, offset + chunkLength);
         int mode = -1;

         while(true) {
            char[] chars = chunk.toCharArray();
            int index = 0;

            do {
               int mask;
               // Each character is XORed with key ^ mask, where mask cycles through seven values
               // by index modulo 7, so the eighth character reuses the first mask.
               switch(index % 7) {
               case 0:
                  mask = 57;
                  break;
               case 1:
                  mask = 102;
                  break;
               case 2:
                  mask = 96;
                  break;
               case 3:
                  mask = 84;
                  break;
               case 4:
                  mask = 111;
                  break;
               case 5:
                  mask = 124;
                  break;
               default:
                  mask = 106;
               }

               chars[index] = (char)(chars[index] ^ (key ^ mask));
               ++index;
            } while(index < chars.length);

            // intern returns the pooled canonical copy of each decoded string.
            String value = (new String(chars)).intern();
            // mode is -1 for the first block and 0 for the second. When the first block runs out,
            // data, length and offset are reset to start the second block; when the second runs
            // out, the outer loop ends.
            switch(mode) {
            case 0:
               decoded[count++] = value;
               if((offset += chunkLength) < dataLength) {
                  // The char right after a chunk is taken as the next chunk's length, and offset
                  // is stepped past it before the next substring.
                  chunkLength = data.charAt(offset);
                  break;
               }

               break label56;
            default:
               decoded[count++] = value;
               if((offset += chunkLength) < dataLength) {
                  chunkLength = data.charAt(offset);
                  continue label56;
               }

               data = "";
               dataLength = data.length();
               chunkLength = 31;
               offset = -1;
            }

            key = 20;
            ++offset;
            chunk = data.substring(offset, offset + chunkLength);
            mode = 0;
         }
      }

      MAIN_TABLE = new ResourceCache("", new NamespacedId(decoded[4]), decoded[0]);
      ALT_TABLE = new ResourceCache("", new NamespacedId(decoded[1]), decoded[2]);
      BASE_ID = new NamespacedId(decoded[3]);
      OVERLAY_ID = new NamespacedId(decoded[5]);
   }
}
