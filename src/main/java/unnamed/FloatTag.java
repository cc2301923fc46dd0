/*
 * Holds one float as a numeric tag, written and read as four bytes through DataOutput and
 * DataInput, with read charging the NbtAccounter a fixed cost first; the int, short and byte
 * conversions pass through MathUtil2.floorFloat.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumberTag {
   private float value;

   FloatTag() {
   }

   public FloatTag(float flag) {
      this.value = flag;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeFloat(this.value);
   }

   @Override
   void read(DataInput input, int depth, NbtAccounter accounter) throws IOException {
      accounter.account(96L);
      this.value = input.readFloat();
   }

   @Override
   public byte getTypeId() {
      return (byte)5;
   }

   @Override
   public String toString() {
      return this.value + "f";
   }

   public FloatTag copyValue() {
      return new FloatTag(this.value);
   }

   @Override
   public boolean equals(Object object) {
      if(super.equals(object)) {
         FloatTag that = (FloatTag)object;
         return this.value == that.value;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Hashes the raw IEEE bit pattern, since a float cannot be XORed directly.
      return super.hashCode() ^ Float.floatToIntBits(this.value);
   }

   @Override
   public long asLong() {
      // A plain cast truncates toward zero, unlike asInt, which goes through floorFloat.
      return (long)this.value;
   }

   @Override
   public int asInt() {
      return MathUtil2.floorFloat(this.value);
   }

   @Override
   public short asShort() {
      // Keeps only the low 16 bits of the floorFloat result, so out-of-range values wrap around
      // instead of saturating.
      return (short)(MathUtil2.floorFloat(this.value) & '\uffff');
   }

   @Override
   public byte asByte() {
      return (byte)(MathUtil2.floorFloat(this.value) & 255);
   }

   @Override
   public double asDouble() {
      return (double)this.value;
   }

   @Override
   public float asFloat() {
      return this.value;
   }

   @Override
   public NbtBase copy() {
      return this.copyValue();
   }
}
