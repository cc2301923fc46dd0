package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Base of the binary tag tree: each tag writes and reads its own payload, and is known on the
 * wire by its one-byte type id.
 */
public abstract class NbtBase {

    abstract void write(DataOutput output) throws IOException;

    abstract void read(DataInput input, int depth, NbtAccounter accounter) throws IOException;

    public abstract byte getId();

    public abstract NbtBase copy();

    /**
     * Creates an empty tag of the given type id, to be filled by {@link #read}.
     */
    protected static NbtBase createTag(byte id) {
        // These ids are the meaning of the type byte on the wire, and each must match its tag's
        // getId.
        switch (id) {
            case 0:
                return new EndTag();
            case 1:
                return new ByteTag();
            case 2:
                return new ShortTag();
            case 3:
                return new IntTag();
            case 4:
                return new LongTag();
            case 5:
                return new FloatTag();
            case 6:
                return new DoubleTag();
            case 7:
                return new ByteArrayTag();
            case 8:
                return new StringTag();
            case 9:
                return new ListTag();
            case 10:
                return new NbtCompound();
            case 11:
                return new IntArrayTag();
            case 12:
                return new LongArrayTag();
            default:
                // An unknown id gives null, so callers must check for it. NbtCompound.read throws
                // an IOException then.
                return null;
        }
    }

    public boolean isEmpty() {
        return false;
    }

    public String getValue() {
        return this.toString();
    }

    public String asString() {
        return this.getValue();
    }

    @Override
    public boolean equals(Object other) {
        // Compares type ids only. Subclasses add their payload to this check.
        return other instanceof NbtBase && this.getId() == ((NbtBase) other).getId();
    }

    @Override
    public int hashCode() {
        // Matches equals, since tags of one type share this hash part.
        return this.getId();
    }
}
