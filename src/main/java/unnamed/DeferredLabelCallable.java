/*
 * Supplies, through call, the name of the profiler section the client is currently in, or a fixed
 * label when the flag is on and the profiler is not recording. resolve does the work and call only
 * forwards to it. The label is built once in the static initializer by XORing each character of a
 * string with a value that depends on the character's index.
 */
package unnamed;

class DeferredLabelCallable implements CallableTask {
   final GameClient client;
   /**
    * Fixed text that is returned when the flag is on but the profiler is not recording; it is
    * assigned once, in the static block.
    */
   private static final String label;

   DeferredLabelCallable(GameClient client) {
      this.client = client;
   }

   public String resolve() throws Exception {
      // When the flag is off, the recording check is skipped and the current section is returned
      // directly.
      boolean flag = Flags.isEnabled();
      SectionProfiler profiler = this.client.profiler;
      if (!flag) {
         return profiler.getCurrentSection();
      }

      if (!profiler.recording) {
         return label;
      }

      profiler = this.client.profiler;
      return profiler.getCurrentSection();
   }

   @Override
   public Object call() throws Exception {
      return this.resolve();
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int seed = 28;
      // strings of at most one character are decoded once before the length check
      boolean decode = length <= 1;

      // Alternates between transforming one character and checking whether every character is
      // done. Each transform XORs chars[index] with seed ^ key, where key is one of seven
      // constants picked by index % 7, then advances index.
      while(true) {
         if (decode) {
            int position = index;
            while(true) {
               int key;
               switch(index % 7) {
                  case 0:
                     key = 24;
                     break;
                  case 1:
                     key = 112;
                     break;
                  case 2:
                     key = 44;
                     break;
                  case 3:
                     key = 123;
                     break;
                  case 4:
                     key = 47;
                     break;
                  case 5:
                     key = 96;
                     break;
                  default:
                     key = 64;
               }

               chars[position] = (char)(chars[position] ^ (seed ^ key));
               ++index;
               // The seed is nonzero, so the inner loop handles exactly one character per pass.
               if (seed != 0) {
                  break;
               }

               position = seed;
            }

            decode = false;
            continue;
         }

         // Once index reaches the length, the characters are interned as the label and the loop
         // ends.
         if (length <= index) {
            label = (new String(chars)).intern();
            break;
         }

         decode = true;
      }

   }
}
