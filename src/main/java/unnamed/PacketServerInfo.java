/*
 * Carries a server-info message made of a type byte, a name of at most 32 chars, a text component,
 * a flags byte and an optional trailing int, and passes itself to PacketVisitor.handleServerInfo.
 * read and write use the same field order. The trailing int travels only when the name equals
 * expectedName, so both ends must agree on that name and on the Flags state, or the stream falls
 * out of step.
 */
package unnamed;

import java.io.IOException;

public class PacketServerInfo implements Streamable<PacketVisitor> {
   private int type;
   private String name;
   private Packet2 value;
   private int flags;
   private int extra;
   private static final String expectedName;

   static {
      // Rebuilds expectedName in place by XORing each char with a key chosen by its position
      // modulo 7 and a fixed constant, decoding one char per pass until the end is reached.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      // a string of at most one char is decoded before the length is checked
      boolean decodeNext = length <= 1;

      while(true) {
         if(decodeNext) {
            int key;
            switch(index % 7) {
               case 0:
                  key = 97;
                  break;
               case 1:
                  key = 38;
                  break;
               case 2:
                  key = 108;
                  break;
               case 3:
                  key = 2;
                  break;
               case 4:
                  key = 69;
                  break;
               case 5:
                  key = 36;
                  break;
               default:
                  key = 3;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (10 ^ key));
            ++index;
            decodeNext = false;
            continue;
         }

         if(length <= index) {
            break;
         }

         decodeNext = true;
      }

      expectedName = (new String(chars)).intern();
   }

   public PacketServerInfo() {
   }

   /**
    * Leaves flags and extra at 0, so isEnabled reports false for a packet built this way.
    */
   public PacketServerInfo(int type, String name, Packet2 value) {
      this(type, name, value, 0);
   }

   public PacketServerInfo(int type, String name, Packet2 value, int flags) {
      this.type = type;
      this.name = name;
      this.value = value;
      this.flags = flags;
   }

   public PacketServerInfo(int type, String name, Packet2 value, int flags, int extra) {
      this(type, name, value, flags);
      this.extra = extra;
   }

   @Override
   public void handle(PacketVisitor visitor) {
      visitor.handleServerInfo(this);
   }

   @Override
   public void read(PacketBuffer buffer) throws IOException {
      this.type = buffer.readUnsignedByte();
      // The name is read with a cap of 32 chars.
      this.name = buffer.readString(32);
      boolean enabled = Flags.isEnabled();
      this.value = buffer.readTextComponent();
      this.flags = buffer.readUnsignedByte();
      // With the flags enabled the trailing int is read only for the expected name. With them
      // disabled it is always read.
      if(enabled && !this.name.equals(expectedName)) {
         return;
      }

      this.extra = buffer.readInt();
   }

   @Override
   public void write(PacketBuffer buffer) throws IOException {
      buffer.writeByte(this.type);
      boolean disabled = Flags.isDisabled();
      buffer.writeString(this.name);
      buffer.writeTextComponent(this.value);
      buffer.writeByte(this.flags);
      // With the flags disabled nothing follows the flags byte.
      if(disabled) {
         return;
      }

      if(!this.name.equals(expectedName)) {
         return;
      }

      buffer.writeInt(this.extra);
   }

   public int getType() {
      return this.type;
   }

   public String getName() {
      return this.name;
   }

   public Packet2 getValue() {
      return this.value;
   }

   public int getFlags() {
      return this.flags;
   }

   public int getExtra() {
      return this.extra;
   }

   public boolean isEnabled() {
      boolean enabled = Flags.isEnabled();
      int value = this.flags;
      // When enabled, any positive value counts, so 2 is on. When disabled, only the low bit
      // counts, so 2 is off and 3 is on.
      return enabled?value > 0:(value & 1) != 0;
   }
}
