/*
 * Record that extends BaseRecord with a flags byte, a level byte and an enabled boolean, written
 * after the base fields; both constructors mark it valid.
 */
package unnamed;

import java.io.IOException;

public class FlagRecord extends BaseRecord {
   public FlagRecord() {
      super();
      this.valid = true;
   }

   public FlagRecord(int id, byte flags, byte level, boolean enabled) {
      super(id);
      this.flags = flags;
      this.level = level;
      this.valid = true;
      this.enabled = enabled;
   }

   @Override
   public void readFrom(PacketBuffer buffer) throws IOException {
      super.readFrom(buffer);
      // Reads in the same order writeTo writes: flags, level, then enabled; changing one side
      // alone misaligns every later field.
      this.flags = buffer.readByte();
      this.level = buffer.readByte();
      this.enabled = buffer.readBoolean();
   }

   @Override
   public void writeTo(PacketBuffer buffer) throws IOException {
      super.writeTo(buffer);
      buffer.writeByte(this.flags);
      buffer.writeByte(this.level);
      buffer.writeBoolean(this.enabled);
   }

   @Override
   public void accept(PacketVisitor visitor) {
      super.visit((Handler) visitor);
   }
}
