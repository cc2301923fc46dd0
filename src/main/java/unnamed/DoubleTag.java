/*
 * Tag holding one double, written and read as the eight bytes DataOutput and DataInput use for
 * doubles, with type id 6. Its integer views narrow the value in different ways, so each behaves
 * differently on negative and out-of-range values.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumberTag {
    private double value;

    DoubleTag() {
    }

    public DoubleTag(double value) {
        this.value = value;
    }

    void write(DataOutput output) throws IOException {
        output.writeDouble(this.value);
    }

    void read(DataInput input, int depth, NbtAccounter sizetracker) throws IOException {
        // Charges 128 to the size accounter before the value is read.
        sizetracker.accountBytes(128L);
        this.value = input.readDouble();
    }

    public byte getTypeId() {
        return (byte)6;
    }

    public String toString() {
        return this.value + "";
    }

    public DoubleTag copyValue() {
        return new DoubleTag(this.value);
    }

    /**
     * The cast runs only once super.equals has accepted other; the two values are then compared
     * with ==.
     */
    public boolean equals(Object other) {
        if (super.equals(other)) {
            DoubleTag doublenbt = (DoubleTag)other;
            return this.value == doublenbt.value;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Folds the high 32 bits of the raw bit pattern into the low 32, then mixes in the base
        // hash with XOR.
        long i = Double.doubleToLongBits(this.value);
        return super.hashCode() ^ (int)(i ^ i >>> 32);
    }

    public long asLong() {
        // Uses Math.floor rather than a plain cast, so -0.5 gives -1 instead of 0.
        return (long)Math.floor(this.value);
    }

    public int asInt() {
        return MathUtil2.floor(this.value);
    }

    public short asShort() {
        // Keeps the low 16 bits of MathUtil2.floor's int result: an int of 70000 becomes 4464.
        return (short)(MathUtil2.floor(this.value) & '\uffff');
    }

    public byte asByte() {
        // Keeps the low 8 bits of MathUtil2.floor's int result: an int of -2 masks to 254, which
        // casts back to -2.
        return (byte)(MathUtil2.floor(this.value) & 255);
    }

    public double asDouble() {
        return this.value;
    }

    public float asFloat() {
        return (float)this.value;
    }

    public Tag copy() {
        return this.copyValue();
    }
}
