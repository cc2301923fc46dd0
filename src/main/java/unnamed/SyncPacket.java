/*
 * Packet carrying a count, a block position, a slot number and a boolean flag. The empty
 * constructor makes an instance for read to fill, the four-argument one prepares it for write, and
 * visit hands it to a PacketVisitor's handleSync.
 */
package unnamed;

import java.io.IOException;

public class SyncPacket implements Streamable {

   private int count;
   private BlockPos2 stack;
   private int slot;
   private boolean flag;


   public SyncPacket() {}

   public SyncPacket(int count, BlockPos2 stack, int slot, boolean flag) {
      this.count = count;
      this.stack = stack;
      this.slot = slot;
      this.flag = flag;
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      // Field order here must match write exactly: int, block position, int, boolean.
      this.count = buffer.readInt();
      this.stack = buffer.readBlockPos();
      this.slot = buffer.readInt();
      this.flag = buffer.readBoolean();
   }

   @Override
   public void write(PacketBuffer buffer) throws IOException {
      buffer.writeInt(this.count);
      buffer.writeBlockPos(this.stack);
      buffer.writeInt(this.slot);
      buffer.writeBoolean(this.flag);
   }

   public void accept(PacketVisitor visitor) {
      visitor.handleSync(this);
   }

   public boolean getFlag() {
      return this.flag;
   }

   public int getCount() {
      return this.count;
   }

   public int getSlot() {
      return this.slot;
   }

   public BlockPos2 getStack() {
      return this.stack;
   }

   @Override
   public void visit(Handler handler) {
      // A handler that is not a PacketVisitor makes this cast fail.
      this.accept((PacketVisitor)handler);
   }
}
