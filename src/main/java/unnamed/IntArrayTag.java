package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * This tag contains an array of integers.
 */
public class IntArrayTag extends NbtBase {

    private int[] data;

    IntArrayTag() {
    }

    /**
     * Creates an integer array tag with the given {@code data}. A <b>copy</b> of the given array is <i>not</i> created,
     * so the same integer array is used.
     *
     * @param data The data to create an integer array from
     */
    public IntArrayTag(int[] data) {
        this.data = data;
    }

    /**
     * Creates an integer array tag from the given {@code list}; {@code null} elements become 0.
     *
     * @param list The integers to create an integer array from
     */
    public IntArrayTag(List list) {
        this(toIntArray(list));
    }

    private static int[] toIntArray(List list) {
        boolean showAll = FlowFlags.disabled();
        int[] data = new int[list.size()];

        for (int i = 0; i < list.size(); i++) {
            Integer value = (Integer) list.get(i);

            // With the flag the array is returned before it is filled
            if (showAll)
                return data;

            data[i] = (value == null) ? 0 : value;
        }

        return data;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeInt(data.length);

        boolean showAll = FlowFlags.disabled();
        int[] data = this.data;
        int length = data.length;

        for (int i = 0; i < length; i++) {
            int value = data[i];

            output.writeInt(value);

            if (showAll)
                break;
        }
    }

    @Override
    void read(DataInput input, int depth, NbtAccounter accounter) throws IOException {
        boolean showAll = FlowFlags.disabled();

        accounter.account(192L);

        int length = input.readInt();

        if (length < 0)
            throw new IOException("Negative int array length: " + length);

        accounter.account(32L * (long) length);
        data = new int[length];

        for (int i = 0; i < length; i++) {
            data[i] = input.readInt();

            if (showAll)
                break;
        }
    }

    @Override
    public byte getId() {
        return 11;
    }

    @Override
    public String toString() {
        boolean showAll = FlowFlags.enabled();
        StringBuilder builder = new StringBuilder(prefix);

        for (int i = 0; i < data.length; i++) {
            if (i != 0)
                builder.append(',');

            do {
                builder.append(data[i]);
            } while (!showAll);

            if (!showAll)
                break;
        }

        return builder.append(']').toString();
    }

    /**
     * Gets the data of this integer array tag.
     *
     * @return The underlying array which contains the data of this tag.
     */
    public int[] getData() {
        return data;
    }

    @Override
    public IntArrayTag copy() {
        int[] target = new int[data.length];

        System.arraycopy(data, 0, target, 0, data.length);

        return new IntArrayTag(target);
    }

    @Override
    public boolean equals(Object other) {
        boolean showAll = FlowFlags.enabled();
        boolean equal = super.equals(other);

        if (!showAll)
            return equal;

        return equal && Arrays.equals(data, ((IntArrayTag) other).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(data);
    }

    private static final String prefix;

    static {
        char[] chars = "".toCharArray();
        int index = 0;

        // Decodes the string in place, at least one character
        do {
            int mask;

            switch (index % 7) {
                case 0:
                    mask = 69;
                    break;
                case 1:
                    mask = 95;
                    break;
                case 2:
                    mask = 95;
                    break;
                case 3:
                    mask = 120;
                    break;
                case 4:
                    mask = 48;
                    break;
                case 5:
                    mask = 72;
                    break;
                default:
                    mask = 111;
                    break;
            }

            chars[index] = (char) (chars[index] ^ (41 ^ mask));
            index++;
        } while (index < chars.length);

        prefix = new String(chars).intern();
    }
}
