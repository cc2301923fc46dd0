/*
 * Value object for a named resource whose identity is its name: hashing, ordering and, when the
 * flag is active, equality compare name only, while title, path and enabled are carried as data.
 * toString renders path and title through a format string built once when the class loads.
 */
package unnamed;

public class ResourceKey implements Comparable {

   private final String name;
   private final String title;
   private final String path;
   private final boolean enabled;
   private static final String FORMAT;

   static {
      char[] chars = "".toCharArray();
      int i = 0;
      // each character is XORed with 65 and a key picked by its position
      do {
         int key;
         switch(i % 7) {
            case 0:
               key = 28;
               break;
            case 1:
               key = 31;
               break;
            case 2:
               key = 75;
               break;
            case 3:
               key = 80;
               break;
            case 4:
               key = 96;
               break;
            case 5:
               key = 37;
               break;
            default:
               key = 54;
               break;
         }

         chars[i] = (char)(chars[i] ^ (65 ^ key));
         i++;
      } while(i < chars.length);

      // Interned once so every instance shares the same format string.
      FORMAT = new String(chars).intern();
   }

   public ResourceKey(String name, String title, String path, boolean enabled) {
      this.name = name;
      this.title = title;
      this.path = path;
      this.enabled = enabled;
   }

   public String getName() {
      return this.name;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   @Override
   public String toString() {
      // Path is the first format argument and title the second.
      return String.format(FORMAT, new Object[]{this.path, this.title});
   }

   @Override
   public boolean equals(Object obj) {
      boolean worldStrSub = Flags.isActive();
      Object worldStrSubLen = this;

      try {
         // With the flag active, the same reference is equal, a non-ResourceKey is unequal, and
         // another key is equal when names match, even if titles or paths differ.
         if(worldStrSub) {
            if(worldStrSubLen == obj) {
               return true;
            }

            worldStrSubLen = obj;
         }
      } catch (ErrorWrapper e) {
         throw rethrow(e);
      }

      boolean isKey = worldStrSubLen instanceof ResourceKey;
      if(!worldStrSub || !isKey) {
         return isKey;
      }

      return this.name.equals(((ResourceKey)obj).name);
   }

   @Override
   public int hashCode() {
      // Hashing on name matches name-based equality, so equal keys land in the same bucket.
      return this.name.hashCode();
   }

   public int compareKeys(ResourceKey o) {
      // Ordering is lexicographic String order on names; a null name throws here.
      return this.name.compareTo(o.name);
   }

   @Override
   public int compareTo(Object o) {
      return this.compareKeys((ResourceKey)o);
   }

   private static ErrorWrapper rethrow(ErrorWrapper error) {
      return error;
   }
}
