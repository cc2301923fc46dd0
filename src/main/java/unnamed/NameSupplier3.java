/*
 * Supplies a fixed name string, built once in the static initializer, as the result of both
 * getName and call. The initializer XORs each character with 74 combined by XOR with a key that
 * cycles through seven values by index, then interns the result. The GameClient passed to the
 * constructor is stored but not read by getName or call.
 */
package unnamed;

class NameSupplier3 implements CallableTask {

   private static final String name;

   static {
      char[] cArray = "".toCharArray();
      int length = cArray.length;
      int index = 0;
      // arrays of at most one char are decoded before the length check
      boolean decode = length <= 1;
      while (true) {
         if (decode) {
            int key;
            // The key repeats every seven characters, so index 7 uses the same key as index 0.
            switch (index % 7) {
               case 0:
                  key = 127;
                  break;
               case 1:
                  key = 29;
                  break;
               case 2:
                  key = 125;
                  break;
               case 3:
                  key = 39;
                  break;
               case 4:
                  key = 23;
                  break;
               case 5:
                  key = 126;
                  break;
               default:
                  key = 78;
                  break;
            }
            cArray[index] = (char)(cArray[index] ^ (74 ^ key));
            ++index;
         }
         if (length <= index) {
            name = new String(cArray).intern();
            break;
         }
         decode = true;
      }
   }

   final GameClient this$0;

   NameSupplier3(GameClient gameClient) {
      this.this$0 = gameClient;
   }

   public String getName() throws Exception {
      return name;
   }

   @Override
   public Object call() throws Exception {
      return this.getName();
   }
}
