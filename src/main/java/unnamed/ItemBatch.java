/*
 * Carries a count with a list of entity data entries taken from an EntityDataManager, and moves
 * them over a PacketBuffer as a varint count followed by the entries.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public class ItemBatch implements Streamable<PacketVisitor> {
   private List items;
   private int count;

   public ItemBatch() {
      super();
   }

   public ItemBatch(int count, EntityDataManager dataManager, boolean dirtyOnly) {
      super();
      boolean enabled = Flags.isEnabled();
      if (!enabled) {
         // this branch never returns
         while (true) {
            this.items = dataManager.getEntries();
            dataManager.clearDirty();
         }
      }

      this.count = count;
      // With dirtyOnly only changed entries are taken and the dirty state is cleared, so the next
      // dirty snapshot starts empty; otherwise every entry is taken and dirty state is left
      // untouched.
      if (dirtyOnly) {
         this.items = dataManager.getDirtyEntries();
         dataManager.clearDirty();
      } else {
         this.items = dataManager.getEntries();
      }
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      this.count = buffer.readVarInt();
      this.items = EntityDataManager.readEntries(buffer);
   }

   @Override
   public void write(PacketBuffer buffer) throws IOException {
      buffer.writeVarInt(this.count);
      EntityDataManager.writeEntries(this.items, buffer);
   }

   /**
    * Double dispatch: the handler is cast to PacketVisitor, which throws ClassCastException for
    * any other Handler.
    */
   public void visit(Handler handler) {
      ((PacketVisitor) handler).visit(this);
   }

   public List getItems() {
      return this.items;
   }

   public int getCount() {
      return this.count;
   }

   @Override
   public void accept(PacketVisitor visitor) {
      this.visit((Handler) visitor);
   }
}
