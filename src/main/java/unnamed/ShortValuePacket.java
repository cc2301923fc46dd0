/*
 * Carries a single int value that read() and write() move through a PacketBuffer as a short.
 * visit() forwards the packet to a ShaderSetting handler.
 */
package unnamed;

import java.io.IOException;

public class ShortValuePacket implements Streamable {
   private int value;

   public ShortValuePacket() {
   }

   public ShortValuePacket(int value) {
      this.value = value;
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      this.value = buffer.readShort();
   }

   @Override
   public void write(PacketBuffer buffer) throws IOException {
      buffer.writeShort(this.value);
   }

   public void accept(ShaderSetting handler) {
      handler.visit(this);
   }

   public int getValue() {
      return this.value;
   }

   @Override
   public void visit(Handler handler) {
      // Any Handler that is not a ShaderSetting makes this cast throw ClassCastException.
      this.accept((ShaderSetting)handler);
   }
}
