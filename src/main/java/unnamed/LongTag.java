/*
 * Tag holding one long, written and read as eight big-endian bytes, with type id 4. Read charges
 * 128 to the size accounter first, and the narrower views keep only the low bits.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumberTag {
    private long value;

    LongTag() {
    }

    public LongTag(long value) {
        this.value = value;
    }

    void write(DataOutput output) throws IOException {
        output.writeLong(this.value);
    }

    void read(DataInput input, int depth, NbtAccounter sizetracker) throws IOException {
        sizetracker.accountBytes(128L);
        this.value = input.readLong();
    }

    public byte getTypeId() {
        return (byte)4;
    }

    public String toString() {
        return this.value + "";
    }

    public LongTag copyValue() {
        return new LongTag(this.value);
    }

    public boolean equals(Object other) {
        // The cast runs only after super.equals has accepted other.
        if (super.equals(other)) {
            LongTag longnbt = (LongTag)other;
            return this.value == longnbt.value;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Folds the high 32 bits into the low 32 before mixing the result with the base hash.
        return super.hashCode() ^ (int)(this.value ^ this.value >>> 32);
    }

    public long asLong() {
        return this.value;
    }

    public int asInt() {
        // Masking with -1L keeps every bit, so the int cast alone drops the high 32: 4294967297
        // becomes 1.
        return (int)(this.value & -1L);
    }

    public short asShort() {
        // Keeps the low 16 bits: 65537 becomes 1.
        return (short)((int)(this.value & 65535L));
    }

    public byte asByte() {
        return (byte)((int)(this.value & 255L));
    }

    public double asDouble() {
        // Longs beyond 2^53 in magnitude may lose precision as a double.
        return (double)this.value;
    }

    public float asFloat() {
        return (float)this.value;
    }

    public Tag copy() {
        return this.copyValue();
    }
}
