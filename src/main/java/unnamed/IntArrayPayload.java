/*
 * Carries an int array as a network payload. On the wire it is a var-int count followed by one
 * var-int per element, read and written through a PacketBuffer, and the payload is dispatched to a
 * handler by visiting it.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public class IntArrayPayload implements Streamable {
   private int[] values;

   public IntArrayPayload() {
   }

   public IntArrayPayload(int[] values) {
      this.values = values;
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      int count = buffer.readVarInt();
      if (count < 0) {
         throw new IOException("Negative array length: " + count);
      }

      // Capacity starts at no more than 64 and doubles, capped at count, as elements arrive, so a
      // large claimed count is not allocated before the data backs it. For a count of 200 the
      // array grows 64, 128, 200.
      int[] array = new int[Math.min(count, 64)];
      int i = Flags.enabled() ? 1 : 0;

      for(int j = 0; j < count; ++j) {
         if (j == array.length) {
            array = Arrays.copyOf(array, (int)Math.min((long)count, array.length * 2L));
         }

         array[j] = buffer.readVarInt();
         if (i == 0) {
            break;
         }
      }

      this.values = array.length == count ? array : Arrays.copyOf(array, count);
   }

   @Override
   public void write(PacketBuffer buffer) throws IOException {
      buffer.writeVarInt(this.values.length);
      int i = Flags.disabled() ? 1 : 0;

      int[] array = this.values;
      int length = array.length;
      int index = 0;

      while(index < length) {
         int value = array[index];
         buffer.writeVarInt(value);
         ++index;
         if (i != 0) {
            return;
         }
      }

   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public int[] getValues() {
      return this.values;
   }

   @Override
   public void visit(Handler handler) {
      // The handler must be a PacketVisitor, or the cast throws ClassCastException.
      this.accept((PacketVisitor)handler);
   }
}
