/*
 * Tag holding one int, written and read as four big-endian bytes through DataOutput and DataInput,
 * with type id 3. The narrower views keep only the low bits of the value.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntTag extends NumberTag {
    private int value;

    IntTag() {
    }

    public IntTag(int value) {
        this.value = value;
    }

    void write(DataOutput output) throws IOException {
        output.writeInt(this.value);
    }

    void read(DataInput input, int depth, NbtAccounter sizetracker) throws IOException {
        // Charges 96 to the size accounter before the value is read.
        sizetracker.accountBytes(96L);
        this.value = input.readInt();
    }

    public byte getTypeId() {
        return (byte)3;
    }

    public String toString() {
        return String.valueOf(this.value);
    }

    public IntTag copyValue() {
        return new IntTag(this.value);
    }

    public boolean equals(Object other) {
        // The cast runs only after super.equals has accepted other.
        if (super.equals(other)) {
            IntTag intnbt = (IntTag)other;
            return this.value == intnbt.value;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // The value is mixed into the base hash with XOR.
        return super.hashCode() ^ this.value;
    }

    public long asLong() {
        return (long)this.value;
    }

    public int asInt() {
        return this.value;
    }

    public short asShort() {
        // Keeps the low 16 bits: 70000 becomes 4464, and 65535 becomes -1.
        return (short)(this.value & '\uffff');
    }

    public byte asByte() {
        // Keeps the low 8 bits: 300 becomes 44, and 200 becomes -56.
        return (byte)(this.value & 255);
    }

    public double asDouble() {
        return (double)this.value;
    }

    public float asFloat() {
        return (float)this.value;
    }

    public Tag copy() {
        return this.copyValue();
    }
}
