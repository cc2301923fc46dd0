package unnamed;

/**
 * A fixed number of entries of bitsPerEntry bits each, packed one after another into longs (an
 * entry may run over from one long into the next), as a chunk section keeps its palette ids.
 */
public class BitStorage {
    private final long[] data;
    private final int bitsPerEntry;
    private final long mask;
    private final int size;

    public BitStorage(int bitsPerEntry, int size) {
        this.bitsPerEntry = bitsPerEntry;
        this.size = size;
        // bitsPerEntry must be 1 to 63: Java takes long shift counts mod 64, so 64 would make the
        // mask 0.
        this.mask = (1L << bitsPerEntry) - 1L;
        // Rounds up to whole longs: 4096 entries of 5 bits are 20480 bits, 320 longs.
        this.data = new long[(size * bitsPerEntry + 63) / 64];
    }

    public void set(int index, int value) {
        int bit = index * this.bitsPerEntry;
        int start = bit / 64;
        // end is the long holding the entry's last bit; it differs from start only when the entry
        // crosses a long. Example: 5 bits at index 12 cover bits 60 to 64, so start is 0, end is 1
        // and offset is 60.
        int end = ((index + 1) * this.bitsPerEntry - 1) / 64;
        int offset = bit % 64;
        // Clears the entry's bits in the first long and puts the value's low bits there; bits of
        // value above the mask are dropped.
        this.data[start] = this.data[start] & ~(this.mask << offset) | ((long) value & this.mask) << offset;
        if (start != end) {
            int spill = 64 - offset;
            // In the example spill is 4: the value's low 4 bits went into the top of long 0; this
            // keeps all of long 1 but its lowest bit and puts value >> 4 there.
            this.data[end] = this.data[end] >>> (this.bitsPerEntry - spill) << (this.bitsPerEntry - spill) | ((long) value & this.mask) >> spill;
        }
    }

    public int get(int index) {
        int bit = index * this.bitsPerEntry;
        int start = bit / 64;
        int end = ((index + 1) * this.bitsPerEntry - 1) / 64;
        int offset = bit % 64;
        if (start == end) {
            return (int) (this.data[start] >>> offset & this.mask);
        }
        // offset is never 0 here, since an entry that starts a long fits inside it, so the shift
        // 64 - offset stays within 1 to 63.
        return (int) ((this.data[start] >>> offset | this.data[end] << (64 - offset)) & this.mask);
    }

    /** The packed longs themselves, which a packet reads into and writes from. */
    public long[] getData() {
        // Not a copy: writing into it changes the entries.
        return this.data;
    }

    public int size() {
        return this.size;
    }
}
