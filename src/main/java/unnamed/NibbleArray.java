/*
 * Stores 4096 four-bit values packed two per byte in a 2048-byte array, read and written by flat
 * position or by x, y, z coordinates. Coordinates are packed into a flat position. Halving that
 * position finds the byte, and the position's parity picks the low or high half of it.
 */
package unnamed;

public class NibbleArray {

    private final byte[] data;

    private static final String lengthErrorMessage = "";

    public NibbleArray() {
        this.data = new byte[2048];
    }

    public NibbleArray(byte[] data) {
        this.data = data;
        if (data.length != 2048)
            throw new IllegalArgumentException(lengthErrorMessage + data.length);
    }

    public int getNibble(int x, int y, int z) {
        return this.get(this.index(x, y, z));
    }

    public void setNibble(int x, int y, int z, int value) {
        this.set(this.index(x, y, z), value);
    }

    private int index(int x, int y, int z) {
        // Assumes each coordinate is 0 to 15; for example x=3, y=1, z=2 gives 256+32+3=291, which
        // lives in byte 145.
        return y << 8 | z << 4 | x;
    }

    public int get(int pos) {
        boolean active = Flags.isActive();
        int position = this.byteIndex(pos);
        boolean lowNibble = this.isOddIndex(pos);
        // without the flag the nibble is read the same way
        if (!active)
            return lowNibble ? this.data[position] & 15 : this.data[position] >> 4 & 15;
        if (lowNibble)
            return this.data[position] & 15;
        return this.data[position] >> 4 & 15;
    }

    public void set(int pos, int value) {
        boolean alternate = Flags.isAlternate();
        int position = this.byteIndex(pos);
        if (alternate) {
            // writes the high nibble once; a low nibble is set below
            if (!this.isOddIndex(pos))
                this.data[position] = (byte) (this.data[position] & 15 | (value & 15) << 4);
        }
        // Masking with 240 or 15 keeps the other nibble of the shared byte intact, and value is
        // cut to its low four bits.
        if (this.isOddIndex(pos))
            this.data[position] = (byte) (this.data[position] & 240 | value & 15);
        else
            this.data[position] = (byte) (this.data[position] & 15 | (value & 15) << 4);
    }

    private boolean isOddIndex(int index) {
        if (Flags.isActive()) {
            int number = index & 1;
            boolean bl = number == 0;
            return bl;
        }
        return (index & 1) == 1;
    }

    private int byteIndex(int x) {
        return x >> 1;
    }

    /**
     * Returns the backing array itself, so writes through it change this object.
     */
    public byte[] getData() {
        return this.data;
    }

}
