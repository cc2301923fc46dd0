/*
 * Serializes Integer values to and from a packet buffer as variable-length ints. The untyped read,
 * write and convert overrides cast to Integer and delegate to the typed methods, and lookup pairs
 * an index with this serializer in an IndexedTarget.
 */
package unnamed;

import java.io.IOException;

final class IntegerSerializer implements Serializer {
   public void writeInt(PacketBuffer buffer, Integer value) {
      buffer.writeVarInt(value.intValue());
   }

   public Integer readInt(PacketBuffer buffer) throws IOException {
      return Integer.valueOf(buffer.readVarInt());
   }

   @Override
   public IndexedTarget lookup(int index) {
      return new IndexedTarget(index, this);
   }

   public Integer convert(Integer value) {
      return value;
   }

   @Override
   public Object convert(Object value) {
      return this.convert((Integer)value);
   }

   @Override
   public Object read(PacketBuffer buffer) throws IOException {
      return this.readInt(buffer);
   }

   @Override
   public void write(PacketBuffer buffer, Object value) {
      this.writeInt(buffer, (Integer)value);
   }
}
