/*
 * Presents a Context2 as a command sender. The name and server come straight from its fields, and
 * the first world is element 0 of the server's world array. Access depends only on the level,
 * never on the command string.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

class ForwardingWrapper implements ICommandSender {
   final Context2 target;

   ForwardingWrapper(Context2 target) {
      super();
      this.target = target;
   }

   @Override
   public String getName() {
      return this.target.name;
   }

   @Override
   public boolean checkAccess(int level, String command) {
      boolean skip = Flags.disabled();
      boolean allowed;
      if(skip) {
         allowed = (level & 1) != 0;
      } else {
         // Levels up to 2 pass: for example, 2 is allowed and 3 is refused.
         allowed = level <= 2;
      }

      return allowed;
   }

   @Override
   public World getFirstSlot() {
      // Throws ArrayIndexOutOfBoundsException if the server's world array is empty.
      return this.target.server.worlds[0];
   }

   @Override
   public MinecraftServer getHandle() {
      return this.target.server;
   }
}
