/*
 * Carries an item and an integer index as a streamable packet, writing the item's numeric id and
 * then the index as var-ints, and reading them back in that same order.
 */
package unnamed;

import java.io.IOException;

public class IndexedPosPacket implements Streamable {
   private Item item;
   private int index;

   public IndexedPosPacket() {
   }

   public IndexedPosPacket(Item o, int index) {
      this.item = o;
      this.index = index;
   }

   @Override
   public void read(PacketBuffer a) throws IOException {
      this.item = Item.getItemById(a.readVarInt());
      this.index = a.readVarInt();
   }

   @Override
   public void write(PacketBuffer a) throws IOException {
      a.writeVarInt(Item.getId(this.item));
      a.writeVarInt(this.index);
   }

   public void visit(PacketVisitor a) {
      a.visit(this);
   }

   public Item getItem() {
      return this.item;
   }

   public int getIndex() {
      return this.index;
   }

   /**
    * Routes a generic handler to the PacketVisitor overload, so a handler that is not a
    * PacketVisitor makes the cast throw ClassCastException.
    */
   @Override
   public void visit(Handler o) {
      this.visit((PacketVisitor)o);
   }
}
