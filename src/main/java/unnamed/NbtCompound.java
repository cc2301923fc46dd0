package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Compound tag (type id 10): named child tags, written as type byte, name and payload each,
 * closed by an end byte.
 */
public class NbtCompound extends NbtBase {
    final Map<String, NbtBase> tags = Maps.newHashMap();

    public NbtCompound() {
    }

    @Override
    void write(DataOutput output) throws IOException {
        for (Map.Entry<String, NbtBase> entry : this.tags.entrySet()) {
            NbtBase tag = entry.getValue();
            output.writeByte(tag.getId());
            if (tag.getId() != 0) {
                output.writeUTF(entry.getKey());
                tag.write(output);
            }
        }
        output.writeByte(0);
    }

    @Override
    void read(DataInput input, int depth, NbtAccounter accounter) throws IOException {
        accounter.accountBytes(384L);
        if (depth > 512) {
            throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
        }
        this.tags.clear();
        byte id;
        while ((id = input.readByte()) != 0) {
            String key = input.readUTF();
            accounter.accountBytes(224L + 16L * key.length());
            NbtBase tag = NbtBase.createTag(id);
            if (tag == null) {
                throw new IOException("unknown tag type " + id);
            }
            tag.read(input, depth + 1, accounter);
            if (this.tags.put(key, tag) != null) {
                accounter.accountBytes(288L);
            }
        }
    }

    @Override
    public byte getId() {
        return 10;
    }

    public Set<String> getKeySet() {
        return this.tags.keySet();
    }

    public int getSize() {
        return this.tags.size();
    }

    public void setTag(String key, NbtBase value) {
        this.tags.put(key, value);
    }

    public NbtBase getTag(String key) {
        return this.tags.get(key);
    }

    public boolean hasKey(String key) {
        return this.tags.containsKey(key);
    }

    public boolean hasKey(String key, int type) {
        NbtBase tag = this.tags.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag instanceof NumberTag);
    }

    public void setString(String key, String value) {
        this.tags.put(key, new StringTag(value));
    }

    public String getString(String key) {
        return this.hasKey(key, 8) ? this.tags.get(key).getValue() : "";
    }

    public void removeTag(String key) {
        this.tags.remove(key);
    }

    @Override
    public boolean isEmpty() {
        return this.tags.isEmpty();
    }

    @Override
    public NbtCompound copy() {
        NbtCompound copy = new NbtCompound();
        for (Map.Entry<String, NbtBase> entry : this.tags.entrySet()) {
            copy.setTag(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, NbtBase> entry : this.tags.entrySet()) {
            if (builder.length() != 1) {
                builder.append(',');
            }
            builder.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return builder.append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other) && Objects.equals(this.tags, ((NbtCompound) other).tags);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.hashCode();
    }
}
