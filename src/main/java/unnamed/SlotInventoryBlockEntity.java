/*
 * Keeps a compound of per-slot tags that is stored under a single static key inside an outer
 * compound. writeSlot files a tag under a key built from two integers. handle replaces the whole
 * compound from a loaded tag, and apply writes it back into the given tag.
 */
package unnamed;

public class SlotInventoryBlockEntity extends NamedToggle {
   private NbtCompound data;
   private static final String nbtKey;

   public SlotInventoryBlockEntity(String name) {
      super(name);
      this.data = new NbtCompound();
   }

   @Override
   public void handle(NbtCompound tag) {
      // The loaded compound replaces data entirely, so entries written before loading are dropped.
      this.data = tag.getCompound(nbtKey);
   }

   @Override
   public NbtCompound apply(NbtCompound tag) {
      tag.setTag(nbtKey, this.data);
      return tag;
   }

   public void writeSlot(NbtCompound tag, int first, int second) {
      this.data.setTag(slotKey(first, second), tag);
   }

   public static String slotKey(int first, int second) {
      // The two numbers are joined as decimal digits with no separator, so (4, 7) gives the key
      // 47.
      return "" + first + "" + second + "";
   }

   public NbtCompound getData() {
      return this.data;
   }

   static {
      // nbtKey is computed once at class initialisation by XORing each character with a key that
      // cycles through seven values, and the result is interned.
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch(index % 7) {
         case 0:
            key = 22;
            break;
         case 1:
            key = 27;
            break;
         case 2:
            key = 39;
            break;
         case 3:
            key = 22;
            break;
         case 4:
            key = 7;
            break;
         case 5:
            key = 18;
            break;
         default:
            key = 94;
         }

         chars[index] = (char)(chars[index] ^ (119 ^ key));
         ++index;
      } while(index < chars.length);

      nbtKey = (new String(chars)).intern();
   }
}
