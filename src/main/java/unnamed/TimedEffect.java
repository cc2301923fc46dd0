/*
 * Packet payload holding a speed, a tick value and a count. It is serialized as a float followed
 * by two VarInts and dispatched to a PacketVisitor.
 */
package unnamed;

import java.io.IOException;

public class TimedEffect implements Streamable {
   private float speed;
   private int ticks;
   private int count;

   public TimedEffect() {
   }

   public TimedEffect(float speed, int ticks, int count) {
      this.speed = speed;
      this.ticks = ticks;
      this.count = count;
   }

   @Override
   public void read(PacketBuffer buf) throws IOException {
      this.speed = buf.readFloat();
      this.count = buf.readVarInt();
      this.ticks = buf.readVarInt();
   }

   @Override
   public void write(PacketBuffer buf) throws IOException {
      buf.writeFloat(this.speed);
      buf.writeVarInt(this.count);
      buf.writeVarInt(this.ticks);
   }

   public void accept(PacketVisitor handler) {
      handler.visit(this);
   }

   public float getSpeed() {
      return this.speed;
   }

   public int getTicks() {
      return this.ticks;
   }

   public int getCount() {
      return this.count;
   }

   @Override
   public void accept(Handler handler) {
      // A Handler that is not a PacketVisitor fails here with ClassCastException.
      this.accept((PacketVisitor)handler);
   }
}
