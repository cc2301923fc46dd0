/*
 * Carries one int that crosses the wire as a single byte through PacketBuffer, and reaches its
 * handler by casting the Handler to PacketVisitor and calling that visitor's visit overload for
 * this type.
 */
package unnamed;

import java.io.IOException;

public class ByteStateMessage implements Streamable {
   private int value;

   public ByteStateMessage() {
   }

   public ByteStateMessage(int value) {
      this.value = value;
   }

   @Override
   public void read(PacketBuffer buf) throws IOException {
      this.value = buf.readByte();
   }

   @Override
   public void write(PacketBuffer buf) throws IOException {
      buf.writeByte(this.value);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public void visit(Handler handler) {
      // A handler that is not a PacketVisitor makes this cast throw ClassCastException.
      this.accept((PacketVisitor)handler);
   }
}
