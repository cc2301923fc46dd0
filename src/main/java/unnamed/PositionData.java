/*
 * Payload holding an entity id, a kind code and an x, y, z position. The constructor takes these
 * from an entity, and read and write use the same field order: a var-int id, one byte of kind,
 * then three doubles.
 */
package unnamed;

import java.io.IOException;

public class PositionData implements Streamable {
   private int index;
   private double posX;
   private double posY;
   private double posZ;
   private int kind;

   public PositionData() {
   }

   public PositionData(Entity2 e) {
      int i = Flags.disabled() ? 1 : 0;
      this.index = e.getId();
      this.posX = e.posX;
      this.posY = e.posY;
      // When Flags.disabled() is false, z is copied and kind becomes 1 only for a RainbowEntity;
      // when it is true, z stays 0.0 and kind is set to 1.
      if (i == 0) {
         this.posZ = e.posZ;
         if (!(e instanceof RainbowEntity)) {
            return;
         }
      }

      this.kind = 1;
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      this.index = buffer.readVarInt();
      this.kind = buffer.readByte();
      this.posX = buffer.readDouble();
      this.posY = buffer.readDouble();
      this.posZ = buffer.readDouble();
   }

   @Override
   public void write(PacketBuffer buffer) throws IOException {
      buffer.writeVarInt(this.index);
      buffer.writeByte(this.kind);
      buffer.writeDouble(this.posX);
      buffer.writeDouble(this.posY);
      buffer.writeDouble(this.posZ);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public int getIndex() {
      return this.index;
   }

   public double getPosX() {
      return this.posX;
   }

   public double getPosY() {
      return this.posY;
   }

   public double getPosZ() {
      return this.posZ;
   }

   public int getKind() {
      return this.kind;
   }

   @Override
   public void visit(Handler handler) {
      this.accept((PacketVisitor)handler);
   }
}
