/*
 * An inert Declaration: every query returns null or false, every setter throws
 * UnsupportedOperationException, and copy and snapshot return the same instance, so one object can
 * stand in wherever an empty declaration is needed. Its only data is a class-level string built
 * once in the static initializer and returned by toString, while describe returns an empty string
 * instead.
 */
package unnamed;

import javax.annotation.Nullable;

final class AbsentResult extends Declaration {
   /**
    * Assigned exactly once, by the static block below, and interned, so every toString call
    * returns the same String instance.
    */
   private static final String value;

   static {
      // Transforms the literal's characters in place: each outer pass either rewrites one
      // character or checks whether index has reached the array length, and the string is built
      // only on that check.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int key = 31;
      boolean decode = length <= 1;

      while (true) {
         if (decode) {
            int mask = key;
            int position = index;

            while (true) {
               char c = chars[position];
               byte salt;
               // The salt cycles through seven constants, chosen by the character's position
               // modulo 7.
               switch (index % 7) {
                  case 0:
                     salt = 91;
                     break;
                  case 1:
                     salt = 81;
                     break;
                  case 2:
                     salt = 51;
                     break;
                  case 3:
                     salt = 105;
                     break;
                  case 4:
                     salt = 104;
                     break;
                  case 5:
                     salt = 106;
                     break;
                  default:
                     salt = 28;
               }

               // For example, at index 2 the salt is 51, so the character is XORed with 31 ^ 51,
               // which is 44.
               chars[position] = (char)(c ^ (mask ^ salt));
               index++;
               // key is the constant 31, so this break always runs and each outer pass rewrites a
               // single character before returning to the length check.
               if (key != 0) {
                  break;
               }

               mask = key;
               position = key;
            }

            decode = false;
         } else {
            if (length <= index) {
               // intern() makes value the pooled instance for its contents.
               value = new String(chars).intern();
               break;
            }

            decode = true;
         }
      }
   }

   @Override
   @Nullable
   public ChatFormat getModifier() {
      return null;
   }

   @Override
   public boolean isExported() {
      return false;
   }

   @Override
   public boolean isNullable() {
      return false;
   }

   @Override
   public boolean isSynthetic() {
      return false;
   }

   @Override
   public boolean isVarargs() {
      return false;
   }

   @Override
   public boolean isDeprecated() {
      return false;
   }

   @Override
   @Nullable
   public TaggedValue getAnnotations() {
      return null;
   }

   @Override
   @Nullable
   public Bounds getBounds() {
      return null;
   }

   @Override
   @Nullable
   public String getName() {
      return null;
   }

   /**
    * Every setter refuses the change instead of returning a modified copy, which keeps the shared
    * instance unchanged for all holders.
    */
   @Override
   public Declaration setModifier(ChatFormat modifier) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Declaration setExported(Boolean exported) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Declaration setNullable(Boolean nullable) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Declaration setSynthetic(Boolean synthetic) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Declaration setVarargs(Boolean varargs) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Declaration setDeprecated(Boolean deprecated) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Declaration setAnnotations(TaggedValue annotations) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Declaration setBounds(Bounds bounds) {
      throw new UnsupportedOperationException();
   }

   @Override
   public Declaration setParent(Declaration parent) {
      throw new UnsupportedOperationException();
   }

   @Override
   public String toString() {
      return value;
   }

   /**
    * Returning this is sound only because nothing about the object can change; a caller that tries
    * to edit the result reaches the throwing setters.
    */
   @Override
   public Declaration copy() {
      return this;
   }

   @Override
   public Declaration snapshot() {
      return this;
   }

   @Override
   public String describe() {
      return "";
   }
}
