/*
 * Tag with type id 0 that carries no payload. Write emits nothing, read only charges 64 to the
 * size accounter, copy returns a fresh instance, and toString returns a label built once when the
 * class loads.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class EndTag extends Tag {
    /**
     * Set once by the static initializer below, which rewrites the characters of a literal in
     * place and interns the result.
     */
    private static final String label;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        char[] buffer = chars;
        int seed = 13;
        int state;
        if (length <= 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                int key = seed;
                char[] target = buffer;
                int position = index;
                while (true) {
                    char c = target[position];
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 122;
                            break;
                        case 1:
                            mask = 26;
                            break;
                        case 2:
                            mask = 123;
                            break;
                        case 3:
                            mask = 43;
                            break;
                        case 4:
                            mask = 98;
                            break;
                        case 5:
                            mask = 11;
                            break;
                        default:
                            mask = 40;
                            break;
                    }
                    target[position] = (char) (c ^ (key ^ mask));
                    index++;
                    if (seed != 0) {
                        break;
                    }
                    key = seed;
                    target = buffer;
                    position = seed;
                }
                state = 1;
                continue;
            }
            if (limit <= index) {
                label = new String(buffer).intern();
                break;
            }
            state = 0;
        }
    }

    EndTag() {
    }

    void read(DataInput input, int depth, NbtAccounter sizetracker) throws IOException {
        // Nothing is taken from the input; only the fixed charge of 64 is recorded.
        sizetracker.accountBytes(64L);
    }

    void write(DataOutput output) throws IOException {
    }

    public byte getTypeId() {
        return (byte)0;
    }

    public String toString() {
        return this.label;
    }

    /**
     * Returns a new instance rather than this, although the tag holds no state of its own.
     */
    public EndTag copy() {
        return new EndTag();
    }

}
