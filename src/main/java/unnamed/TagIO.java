/*
 * Reading demands id 10, throws IOException on any other, drops the root's name and lets a new
 * NbtCompound parse the payload under the accounter; writing emits the tag's own id, an empty name
 * and its payload.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Reads and writes a root compound tag: its type byte, an empty name, then its payload.
 */
public class TagIO {
    public static NbtCompound read(DataInputStream input) throws IOException {
        // Long.MAX_VALUE puts no practical cap on what the accounter lets through.
        return read(input, new NbtAccounter(Long.MAX_VALUE));
    }

    public static NbtCompound read(DataInput input, NbtAccounter accounter) throws IOException {
        byte id = input.readByte();
        if (id != 10) {
            throw new IOException("the outer tag is of type " + id + ", not a compound");
        }
        input.readUTF();
        NbtCompound tag = new NbtCompound();
        tag.read(input, 0, accounter);
        return tag;
    }

    public static void write(NbtCompound tag, DataOutput output) throws IOException {
        output.writeByte(tag.getId());
        output.writeUTF("");
        tag.write(output);
    }
}
