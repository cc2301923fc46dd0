/*
 * Holds one signed short as a numeric tag, moved as two bytes through DataOutput and DataInput,
 * with read charging the NbtAccounter a fixed cost before reading; the as* methods widen it or,
 * for a byte, narrow it.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends NumberTag {
   private short value;

   public ShortTag() {
   }

   public ShortTag(short value) {
      this.value = value;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeShort(this.value);
   }

   @Override
   void read(DataInput input, int depth, NbtAccounter accounter) throws IOException {
      accounter.account(80L);
      this.value = input.readShort();
   }

   @Override
   public byte getTypeId() {
      return (byte)2;
   }

   @Override
   public String toString() {
      return this.value + "s";
   }

   public ShortTag copyValue() {
      return new ShortTag(this.value);
   }

   @Override
   public boolean equals(Object object) {
      if(super.equals(object)) {
         ShortTag that = (ShortTag)object;
         return this.value == that.value;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The short sign-extends to int before the XOR, so negative values also change the upper 16
      // bits of the super hash.
      return super.hashCode() ^ this.value;
   }

   @Override
   public long asLong() {
      return (long)this.value;
   }

   @Override
   public int asInt() {
      return this.value;
   }

   @Override
   public short asShort() {
      return this.value;
   }

   @Override
   public byte asByte() {
      // Keeps the low 8 bits: 300 is 0x12C and masks to 0x2C = 44, while 200 masks to 200, which
      // the byte cast turns into -56.
      return (byte)(this.value & 255);
   }

   @Override
   public double asDouble() {
      return (double)this.value;
   }

   @Override
   public float asFloat() {
      return (float)this.value;
   }

   @Override
   public NbtBase copy() {
      return this.copyValue();
   }
}
