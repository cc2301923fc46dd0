/*
 * Record that adds three positional offsets to the flags, level and enabled fields of BaseRecord
 * and writes them after the base fields.
 */
package unnamed;

import java.io.IOException;

public class OffsetRecord extends BaseRecord {
   public OffsetRecord() {
      super();
      this.valid = true;
   }

   public OffsetRecord(int id, long x, long y, long z, byte flags, byte level, boolean enabled) {
      super(id);
      this.offsetX = (int)x;
      this.offsetY = (int)y;
      this.offsetZ = (int)z;
      this.flags = flags;
      this.level = level;
      this.enabled = enabled;
      this.valid = true;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      super.readFrom(buffer);
      // Each offset travels as a 16-bit short and is sign-extended on read, so only values from
      // -32768 to 32767 survive a round trip; for example 40000 is written as 0x9C40 and read back
      // as -25536.
      this.offsetX = buffer.readShort();
      this.offsetY = buffer.readShort();
      this.offsetZ = buffer.readShort();
      this.flags = buffer.readByte();
      this.level = buffer.readByte();
      this.enabled = buffer.readBoolean();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      super.writeTo(buffer);
      buffer.writeShort(this.offsetX);
      buffer.writeShort(this.offsetY);
      buffer.writeShort(this.offsetZ);
      buffer.writeByte(this.flags);
      buffer.writeByte(this.level);
      buffer.writeBoolean(this.enabled);
   }

   @Override
   public void accept(PacketVisitor visitor) {
      super.visit((Handler) visitor);
   }
}
