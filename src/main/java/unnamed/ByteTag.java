/*
 * Holds one signed byte as a numeric tag. write and read move it as a single byte through
 * DataOutput and DataInput, and read first charges a fixed cost to the NbtAccounter; the as*
 * methods widen it to each other numeric type.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumberTag {
   private byte value;

   ByteTag() {
   }

   public ByteTag(byte value) {
      this.value = value;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeByte(this.value);
   }

   @Override
   void read(DataInput input, int depth, NbtAccounter accounter) throws IOException {
      // The cost is charged before the input is touched, so the accounter is charged even when
      // readByte then throws.
      accounter.account(72L);
      this.value = input.readByte();
   }

   @Override
   public byte getTypeId() {
      return (byte)1;
   }

   @Override
   public String toString() {
      // The suffix marks the type in text, e.g. -3 prints as "-3b".
      return this.value + "b";
   }

   public ByteTag copyValue() {
      return new ByteTag(this.value);
   }

   @Override
   public boolean equals(Object object) {
      if(super.equals(object)) {
         ByteTag that = (ByteTag)object;
         return this.value == that.value;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The byte sign-extends to int before the XOR, so a value of -1 flips every bit of the super
      // hash.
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
      return (short)this.value;
   }

   @Override
   public byte asByte() {
      return this.value;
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
