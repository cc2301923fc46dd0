/*
 * Serializes strings to and from a packet buffer, adapting the typed string methods to the untyped
 * Serializer interface by casting. Conversion returns the same instance, and lookup wraps an id
 * together with this serializer.
 */
package unnamed;

import java.io.IOException;

final class StringSerializer implements Serializer {
   public void writeString(PacketBuffer buffer, String value) {
      buffer.writeString(value);
   }

   public String readString(PacketBuffer buffer) throws IOException {
      // Passes 32767 to the buffer's reader as its length limit.
      return buffer.readString(32767);
   }

   @Override
   public IndexedTarget lookup(int id) {
      return new IndexedTarget(id, this);
   }

   public String copyString(String value) {
      return value;
   }

   @Override
   public Object convert(Object value) {
      // Any non-String argument fails here with a ClassCastException, as does write.
      return this.copyString((String)value);
   }

   @Override
   public Object read(PacketBuffer buffer) throws IOException {
      return this.readString(buffer);
   }

   @Override
   public void write(PacketBuffer buffer, Object value) {
      this.writeString(buffer, (String)value);
   }
}
