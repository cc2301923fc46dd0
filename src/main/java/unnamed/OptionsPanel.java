/*
 * A server world that, on construction, fills its world info from one shared default call
 * configuration. That configuration is built once in the static initializer. A string is
 * transformed character by character with an index-keyed XOR and interned, and its hash code
 * becomes the first argument of a survival-difficulty CallConfig, which is then marked finished.
 * Because the constant is static, every instance receives the same settings.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

public class OptionsPanel extends ServerWorld {
   /**
    * The int hashCode of the interned string, widened to long.
    */
   private static final long nameHash;
   public static final CallConfig defaultStyle;

   public OptionsPanel(MinecraftServer server, WorldAccess access, PlayerSettings settings, int dimension, SectionProfiler profiler) {
      super(server, access, settings, dimension, profiler);
      // Runs after the superclass constructor, so it applies the defaults to the worldInfo that
      // the constructor set up.
      this.worldInfo.populateFromSettings(defaultStyle);
   }

   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int seed = 122;
      // strings of at most one character are decoded once before the length check
      boolean decode = length <= 1;

      while(true) {
         if (decode) {
            int position = index;
            while(true) {
               int key;
               switch(index % 7) {
                  case 0:
                     key = 66;
                     break;
                  case 1:
                     key = 40;
                     break;
                  case 2:
                     key = 73;
                     break;
                  case 3:
                     key = 17;
                     break;
                  case 4:
                     key = 53;
                     break;
                  case 5:
                     key = 9;
                     break;
                  default:
                     key = 30;
               }

               chars[position] = (char)(chars[position] ^ (seed ^ key));
               ++index;
               // The seed is nonzero, so each pass transforms a single character and then returns
               // to the length check.
               if (seed != 0) {
                  break;
               }

               position = seed;
            }

            decode = false;
            continue;
         }

         // The hash and the config are assigned only here, after all characters are processed. The
         // hash must be set first because the config is built from it.
         if (length <= index) {
            String decoded = (new String(chars)).intern();
            nameHash = decoded.hashCode();
            defaultStyle = (new CallConfig(nameHash, Difficulty.SURVIVAL, true, false, ChatVisibility.DEFAULT)).markFinished();
            break;
         }

         decode = true;
      }
   }
}
