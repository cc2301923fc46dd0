/*
 * Command sender that speaks for a player while being located at a CacheBlock. Name, display name,
 * world, entity and server come from the player, while position and stat writes come from the
 * block. Messages sent to it are dropped and it reports no command feedback. Stat results are
 * written only on the server side of the block's world.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

class DelegatingView implements ICommandSender {

   final EntityPlayer view;
   final CacheBlock world;


   DelegatingView(CacheBlock world, EntityPlayer view) {
      this.world = world;
      this.view = view;
   }

   @Override
   public String getName() {
      return this.view.getName();
   }

   @Override
   public Packet2 getDisplayName() {
      return this.view.getDisplayName();
   }

   @Override
   public void sendMessage(Packet2 message) {}

   @Override
   public boolean canUseCommand(int maxItemCount, String materialTypeName) {
      // With the flag on, permission is granted when the level's lowest bit is set (3 passes, 4
      // fails); otherwise levels up to 2 pass, so 2 passes and 3 fails.
      int fps = Flags.isEnabled()?1:0;

      int permission;
      try {
         permission = maxItemCount;
         if(fps != 0 || fps != 0) {
            return (permission & 1) != 0;
         }
      } catch (ErrorWrapper e) {
         throw rethrow(e);
      }

      try {
         permission = permission <= 2?1:0;
      } catch (ErrorWrapper e) {
         throw rethrow(e);
      }

      return (permission & 1) != 0;
   }

   @Override
   public BlockPos2 getPosition() {
      return this.world.pos;
   }

   public Vec3 getPositionVector() {
      // Adds 0.5 on each axis to point at the block's center.
      return new Vec3((double)this.world.pos.getX() + 0.5D, (double)this.world.pos.getY() + 0.5D, (double)this.world.pos.getZ() + 0.5D);
   }

   @Override
   public World getEntityWorld() {
      return this.view.getWorld();
   }

   public Entity2 getEntity() {
      return this.view;
   }

   @Override
   public boolean sendCommandFeedback() {
      return false;
   }

   @Override
   public void setCommandStat(ChatType type, int offset) {
      int fps = Flags.isActive()?1:0;

      World current;
      try {
         current = this.world.world;
         // the null check only runs when the flag is set
         if(fps != 0 || fps != 0) {
            if(current == null) {
               return;
            }

            current = this.world.world;
         }

         // Client-side worlds skip the write, so stats are recorded only through the server.
         if(current.isRemote) {
            return;
         }
      } catch (ErrorWrapper e) {
         throw rethrow(e);
      }

      this.world.stats.writeSlot(this.world.world.getMinecraftServer(), this, type, offset);
   }

   @Override
   public MinecraftServer getServer() {
      return this.view.getWorld().getMinecraftServer();
   }

   private static ErrorWrapper rethrow(ErrorWrapper error) {
      return error;
   }
}
