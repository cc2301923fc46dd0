/*
 * Base for the condition types that follow: it stores the NamespacedId passed by each subclass and
 * returns it from getStack. toString wraps that id between a prefix string, built once in the
 * static initializer, and a closing brace. Subclasses pass their trigger's ID to the constructor
 * and add their own matches method.
 */
package unnamed;

public class ConditionBase implements SectionPos {
   private final NamespacedId owner;
   private static final String prefix;

   public ConditionBase(NamespacedId owner) {
      this.owner = owner;
   }

   @Override
   public NamespacedId getStack() {
      // Returns the id given to the constructor, which subclasses set from their trigger class.
      return this.owner;
   }

   @Override
   public String toString() {
      // The result is the prefix, then the owner's string form, then a closing brace.
      return prefix + this.owner + "}";
   }

   static {
      // XOR-decodes the literal with a fixed key and a seven-step rotation
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int key;
         switch(index % 7) {
         case 0:
            key = 108;
            break;
         case 1:
            key = 32;
            break;
         case 2:
            key = 11;
            break;
         case 3:
            key = 82;
            break;
         case 4:
            key = 113;
            break;
         case 5:
            key = 55;
            break;
         default:
            key = 117;
         }

         chars[index] = (char) (chars[index] ^ (34 ^ key));
         index++;
      } while(index < chars.length);

      // Interning shares one String instance among all users of the prefix.
      prefix = new String(chars).intern();
   }
}
