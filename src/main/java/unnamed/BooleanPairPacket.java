/*
 * Carries two boolean flags over the network. write emits enabled and then active, and read
 * consumes them in that same order. visit hands the packet to a handler by casting it to Visitor2.
 */
package unnamed;

import java.io.IOException;

public class BooleanPairPacket implements Streamable {
   private boolean enabled;
   private boolean active;

   public BooleanPairPacket() {
   }

   public BooleanPairPacket(boolean enabled, boolean active) {
      this.enabled = enabled;
      this.active = active;
   }

   @Override
   public void read(PacketBuffer buf) throws IOException {
      // The read order must match write, or the two flags swap.
      this.enabled = buf.readBoolean();
      this.active = buf.readBoolean();
   }

   @Override
   public void write(PacketBuffer buf) throws IOException {
      buf.writeBoolean(this.enabled);
      buf.writeBoolean(this.active);
   }

   public void accept(Visitor2 visitor) {
      visitor.handle(this);
   }

   public boolean getEnabled() {
      return this.enabled;
   }

   public boolean getActive() {
      return this.active;
   }

   @Override
public void visit(Handler o) {
      // The cast throws ClassCastException when the handler is not a Visitor2.
      this.accept((Visitor2)o);
   }
}
