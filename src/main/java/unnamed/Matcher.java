/*
 * Holds an ordered array of rules and reports whether any rule accepts an int key. toString lists
 * the rules inside brackets, joined by a decoded separator. Rules are only appended, and each
 * addRule replaces the array with a copy one element longer.
 */
package unnamed;

public class Matcher {
   /**
    * Starts empty, so size returns 0 and matches returns false before any rule is added.
    */
   private Rule[] rules = new Rule[]{};
   private static final String separator = decode("");

   public Matcher() {
   }

   public Matcher(Rule rule) {
      this.addRule(rule);
   }

   // Reverses the per-character XOR applied to string constants
   private static String decode(String text) {
      char[] chars = text.toCharArray();

      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 7) {
         case 0:
            key = 104;
            break;
         case 1:
            key = 124;
            break;
         case 2:
            key = 52;
            break;
         case 3:
            key = 2;
            break;
         case 4:
            key = 67;
            break;
         case 5:
            key = 56;
            break;
         default:
            key = 21;
            break;
         }

         chars[i] = (char)(chars[i] ^ (62 ^ key));
      }

      return new String(chars).intern();
   }

   public void addRule(Rule rule) {
      // ArrayUtils.add returns a new array with the rule appended at the end, so indices already
      // handed to get keep pointing at the same rules.
      this.rules = org.apache.commons.lang3.ArrayUtils.add(this.rules, rule);
   }

   /**
    * Checks rules in insertion order and returns at the first one that accepts the key; with no
    * rules the loop never runs and the result is false.
    */
   public boolean matches(int key) {
      boolean alternate = Flags.isAlternate();
      int i = 0;

      while(i < this.rules.length) {
         Rule rule = this.rules[i];
         if(alternate) {
            break;
         }

         if(rule.matches(key)) {
            return true;
         }

         ++i;
      }

      return false;
   }

   public int size() {
      return this.rules.length;
   }

   /**
    * The index must lie in 0 to size() - 1, otherwise the array access throws
    * ArrayIndexOutOfBoundsException.
    */
   public Rule get(int index) {
      return this.rules[index];
   }

   public String toString() {
      boolean primary = Flags.isPrimary();
      StringBuffer buffer = new StringBuffer();
      buffer.append("[");
      int i = 0;

      while(true) {
         if(i < this.rules.length) {
            Rule rule = this.rules[i];
            // Without the primary flag the closing bracket is never written
            if(!primary) {
               break;
            }

            // The separator goes only between entries, so two rules give the first, the separator,
            // then the second.
            if(i > 0) {
               buffer.append(separator);
            }

            buffer.append(rule.toString());
            ++i;
            continue;
         }

         buffer.append("]");
         break;
      }

      return buffer.toString();
   }
}
