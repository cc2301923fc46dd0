/*
 * Defines a single-stack item that opens a book for the hand holding it and counts a use stat. A
 * static check tests whether a compound tag holds, under listKey, a list whose strings are all at
 * most 32767 chars. listKey is built once at class load by the XOR loop and interned.
 */
package unnamed;

public class BookItem extends Item {
   private static final String listKey;

   static {
      char[] chars = "".toCharArray();
      int i = 0;

      // each char is XORed with 14 and a key that repeats every seven chars
      do {
         int key;
         switch(i % 7) {
         case 0:
            key = 114;
            break;
         case 1:
            key = 78;
            break;
         case 2:
            key = 114;
            break;
         case 3:
            key = 60;
            break;
         case 4:
            key = 110;
            break;
         case 5:
            key = 98;
            break;
         default:
            key = 43;
            break;
         }

         chars[i] = (char)(chars[i] ^ (14 ^ key));
         ++i;
      } while(i < chars.length);

      listKey = new String(chars).intern();
   }

   public BookItem() {
      this.setMaxStackSize(1);
   }

   @Override
   public TypedPair useItem(World world, EntityPlayer player, EnumHand hand) {
      ItemStack stack = player.getHeldItem(hand);
      player.openBook(stack, hand);
      player.addStat(Achievement.forItem(this));
      return new TypedPair(ActionResult.SUCCESS, stack);
   }

   /**
    * Returns false in alt mode, for a null tag, or when no list of type 9 sits under listKey;
    * otherwise true only if every entry is at most 32767 chars, so one 40000-char entry makes it
    * false.
    */
   public static boolean isValidStringList(NbtCompound tag) {
      boolean flag = Flags.isAltMode();
      if(flag) {
         tag.getList(listKey, 9);
         return false;
      }

      if(tag == null) {
         return false;
      }

      if(!tag.hasKey(listKey, 9)) {
         return false;
      }

      // The entries are read as type 8 strings so that their lengths can be checked.
      ListTag list = tag.getList(listKey, 8);

      for(int i = 0; i < list.size(); ++i) {
         if(list.getString(i).length() > 32767) {
            return false;
         }
      }

      return true;
   }
}
