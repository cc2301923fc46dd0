/*
 * Saves one int value in the block entity's NBT under a key built once when the class loads, so
 * every instance reads and writes the same key.
 */
package unnamed;

public class CountComponent extends TileEntity {

    private int value;

    private static final String key;

    // the key is stored xor-masked and unmasked on class load
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // Each character is unmasked with 67 xor a mask chosen by its position modulo 7, so
            // the seven masks repeat in a cycle along the string.
            switch (i % 7) {
                case 0:
                    mask = 45;
                    break;
                case 1:
                    mask = 106;
                    break;
                case 2:
                    mask = 7;
                    break;
                case 3:
                    mask = 84;
                    break;
                case 4:
                    mask = 15;
                    break;
                case 5:
                    mask = 115;
                    break;
                default:
                    mask = 44;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (67 ^ mask));
        }
        // Interning makes the key the canonical instance shared with any equal string.
        key = new String(chars).intern();
    }

    @Override
    public NbtCompound writeToNBT(NbtCompound compound) {
        super.writeToNBT(compound);
        // The superclass data is written first, then the value under the shared key, which
        // readFromNBT uses to read it back.
        compound.putInt(key, value);
        return compound;
    }

    @Override
    public void readFromNBT(NbtCompound compound) {
        super.readFromNBT(compound);
        this.value = compound.getInt(key);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
