/*
 * Carries a name and a tag string over a packet buffer, reading and writing them in that order,
 * and dispatches itself to a visitor.
 */
package unnamed;

import java.io.IOException;

public class NamedStringPacket implements Streamable {

   /**
    * Decoded once at class load by XOR with 44 ^ a seven-value cycling mask; it prefixes the
    * over-length error message.
    */
   private static final String ERROR_PREFIX;
   private String name;
   private String tag;

   static {
      char[] chars = "".toCharArray();
      int index = 0;

      do {
         int mask;
         switch(index % 7) {
         case 0:
            mask = 77;
            break;
         case 1:
            mask = 108;
            break;
         case 2:
            mask = 36;
            break;
         case 3:
            mask = 89;
            break;
         case 4:
            mask = 116;
            break;
         case 5:
            mask = 58;
            break;
         default:
            mask = 50;
         }

         chars[index] = (char)(chars[index] ^ (44 ^ mask));
         ++index;
      } while(index < chars.length);

      ERROR_PREFIX = (new String(chars)).intern();
   }


   public NamedStringPacket() {
   }

   public NamedStringPacket(String name, String tag) {
      this.name = name;
      this.tag = tag;

      // Tags longer than 40 chars are rejected, matching the limit that read applies. For example,
      // a 41-char tag throws with 41 appended to the prefix.
      if(tag.length() > 40) {
         throw new IllegalArgumentException(ERROR_PREFIX + tag.length() + "");
      }
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      // Fields are read in the same order that write emits them, name first.
      this.name = buffer.readString(32767);
      this.tag = buffer.readString(40);
   }

   @Override
   public void write(PacketBuffer buffer) throws IOException {
      buffer.writeString(this.name);
      buffer.writeString(this.tag);
   }

   public void visit(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public String getName() {
      return this.name;
   }

   public String getTag() {
      return this.tag;
   }

   @Override
   public void visit(Handler listener) {
      // The handler is cast to PacketVisitor, so a handler of another type throws
      // ClassCastException.
      this.visit((PacketVisitor)listener);
   }
}
