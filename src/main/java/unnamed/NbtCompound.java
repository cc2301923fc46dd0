/*
 * Keeps named child tags in one hash map that every setter, getter and alias reads and writes.
 * write emits each entry as its type byte, name and payload and then a closing 0 byte; read walks
 * the same layout back, charging the accounter for the compound, each key and each repeated key,
 * and refusing nesting past 512. Typed getters check the entry through hasKey with a type id,
 * where 99 stands for any numeric tag, and return a default when the key is missing or of another
 * type. merge and copy build their results from each child's own copy().
 */
package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Compound tag (type id 10): named child tags, written as type byte, name and payload each,
 * closed by an end byte.
 */
public class NbtCompound extends NbtBase implements CompoundTag2 {
    /**
     * A HashMap, so write and toString follow its iteration order rather than insertion order, and
     * putting under a key already present replaces that entry.
     */
    final Map<String, NbtBase> tags = Maps.newHashMap();

    public NbtCompound() {
    }

    @Override
    void write(DataOutput output) throws IOException {
        // Order here does not matter to read, which files each entry by its name.
        for (Map.Entry<String, NbtBase> entry : this.tags.entrySet()) {
            NbtBase tag = entry.getValue();
            output.writeByte(tag.getId());
            // A tag of id 0 gets neither name nor payload, in step with read, which takes a 0 type
            // byte as the end of the compound.
            if (tag.getId() != 0) {
                output.writeUTF(entry.getKey());
                tag.write(output);
            }
        }
        // This closing 0 byte is what stops read's loop; without it the reader would take the
        // following bytes as another entry.
        output.writeByte(0);
    }

    @Override
    void read(DataInput input, int depth, NbtAccounter accounter) throws IOException {
        // 384 bits, which accountBytes divides by 8, so each compound costs 48 bytes against the
        // limit before any of its entries.
        accounter.accountBytes(384L);
        // Each nested read below passes depth + 1, so a compound reached at depth 513 or more is
        // refused.
        if (depth > 512) {
            throw new RuntimeException("tag nested deeper than 512");
        }
        // Clearing lets an instance be read into again without keeping entries from before.
        this.tags.clear();
        byte id;
        while ((id = input.readByte()) != 0) {
            String key = input.readUTF();
            // Each key costs 28 bytes plus 2 per character: a 5-character key adds 224 + 80 = 304
            // bits, or 38 bytes.
            accounter.accountBytes(224L + 16L * key.length());
            NbtBase tag = NbtBase.createTag(id);
            // createTag returns null for any id outside 0 to 12, so an unknown type stops the read
            // before its payload.
            if (tag == null) {
                throw new IOException("unknown tag type " + id);
            }
            tag.read(input, depth + 1, accounter);
            // A repeated key keeps the tag read last and costs another 36 bytes (288 bits).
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
        // Type 99 matches any NumberTag, whatever its own id: an IntTag under "x" passes
        // hasKey("x", 3) and hasKey("x", 99) but not hasKey("x", 4).
        return tag != null && (tag.getId() == type || type == 99 && tag instanceof NumberTag);
    }

    public void setString(String key, String value) {
        this.tags.put(key, new StringTag(value));
    }

    public String getString(String key) {
        // Missing or non-string entries give the empty string.
        return this.hasKey(key, 8) ? this.tags.get(key).getValue() : "";
    }

    public void setInteger(String key, int value) {
        this.tags.put(key, new IntTag(value));
    }

    public int getInteger(String key) {
        // Through the 99 check a long, short or other numeric tag also reads here, turned into an
        // int by its asInt; missing or non-numeric gives 0.
        return this.hasKey(key, 99) ? ((NumberTag) this.tags.get(key)).asInt() : 0;
    }

    public void setLong(String key, long value) {
        this.tags.put(key, new LongTag(value));
    }

    public long getLong(String key) {
        return this.hasKey(key, 99) ? ((NumberTag) this.tags.get(key)).asLong() : 0L;
    }

    public NbtCompound getCompound(String key) {
        // On a miss the new compound is not stored, so changes made to it do not reach this
        // compound.
        return this.hasKey(key, 10) ? (NbtCompound) this.tags.get(key) : new NbtCompound();
    }

    /** The list under the key if its elements are of the given type (or it is empty), else a new empty list. */
    public ListTag getTagList(String key, int type) {
        if (this.hasKey(key, 9)) {
            ListTag list = (ListTag) this.tags.get(key);
            // An empty list is returned whatever element type it reports.
            if (list.isEmpty() || list.getTagType() == type) {
                return list;
            }
        }
        // As in getCompound, this fresh list is not put in the map.
        return new ListTag();
    }

    public void put(String key, NbtBase value) {
        this.setTag(key, value);
    }

    public void put(String key, byte value) {
        this.setTag(key, new ByteTag(value));
    }

    public void put(String key, long value) {
        this.setTag(key, new LongTag(value));
    }

    public void put(String key, byte[] value) {
        this.setTag(key, new ByteArrayTag(value));
    }

    public void put(String key, int[] value) {
        this.setTag(key, new IntArrayTag(value));
    }

    public void put(String key, String value) {
        this.setTag(key, new StringTag(value));
    }

    /** The y index of a chunk section, kept as a byte. */
    public int getSectionY(String key) {
        return this.getByte(key);
    }

    public boolean contains(String key, int type) {
        return this.hasKey(key, type);
    }

    public ListTag getList(String key, int type) {
        return this.getTagList(key, type);
    }

    public void removeTag(String key) {
        this.tags.remove(key);
    }

    public void remove(String key) {
        this.removeTag(key);
    }

    public void setByte(String key, byte value) {
        this.tags.put(key, new ByteTag(value));
    }

    public void putByte(String key, byte value) {
        this.setByte(key, value);
    }

    public byte getByte(String key) {
        return this.hasKey(key, 99) ? ((NumberTag) this.tags.get(key)).asByte() : 0;
    }

    public void setBoolean(String key, boolean value) {
        // Stored as a byte tag of 1 or 0; getBoolean takes any numeric tag whose byte value is not
        // 0 as true.
        this.setByte(key, (byte) (value ? 1 : 0));
    }

    public void putBoolean(String key, boolean value) {
        this.setBoolean(key, value);
    }

    public boolean getBoolean(String key) {
        return this.getByte(key) != 0;
    }

    public void setShort(String key, short value) {
        this.tags.put(key, new ShortTag(value));
    }

    public void putShort(String key, short value) {
        this.setShort(key, value);
    }

    public short getShort(String key) {
        return this.hasKey(key, 99) ? ((NumberTag) this.tags.get(key)).asShort() : 0;
    }

    public void setInt(String key, int value) {
        this.setInteger(key, value);
    }

    public void putInt(String key, int value) {
        this.setInteger(key, value);
    }

    public void putString(String key, String value) {
        this.setString(key, value);
    }

    public int getInt(String key) {
        return this.getInteger(key);
    }

    public void putFloat(String key, float value) {
        this.tags.put(key, new FloatTag(value));
    }

    public float getFloat(String key) {
        return this.hasKey(key, 99) ? ((NumberTag) this.tags.get(key)).asFloat() : 0.0F;
    }

    /** The same as {@link #hasKey(String, int)}. */
    public boolean hasTagOfType(String key, int type) {
        return this.hasKey(key, type);
    }

    public void setDouble(String key, double value) {
        this.tags.put(key, new DoubleTag(value));
    }

    public double getDouble(String key) {
        return this.hasKey(key, 99) ? ((NumberTag) this.tags.get(key)).asDouble() : 0.0D;
    }

    public byte[] getByteArray(String key) {
        // Missing or another type gives a new empty array; otherwise getData() is returned as the
        // tag gives it.
        return this.hasKey(key, 7) ? ((ByteArrayTag) this.tags.get(key)).getData() : new byte[0];
    }

    public int[] getIntArray(String key) {
        return this.hasKey(key, 11) ? ((IntArrayTag) this.tags.get(key)).getData() : new int[0];
    }

    public NbtCompound getCompoundTag(String key) {
        return this.getCompound(key);
    }

    /** Keeps an id as two longs, under the key with High and Low after it (our own suffixes). */
    public void setUniqueId(String key, UUID value) {
        this.setLong(key + "High", value.getMostSignificantBits());
        this.setLong(key + "Low", value.getLeastSignificantBits());
    }

    public boolean hasUniqueId(String key) {
        // Both halves must be present and numeric; getUniqueId does no such check and uses 0 for
        // each missing half.
        return this.hasKey(key + "High", 99) && this.hasKey(key + "Low", 99);
    }

    public UUID getUniqueId(String key) {
        return new UUID(this.getLong(key + "High"), this.getLong(key + "Low"));
    }

    public void putUuid(String key, UUID value) {
        this.setUniqueId(key, value);
    }

    public boolean containsUuid(String key) {
        return this.hasUniqueId(key);
    }

    public UUID getUuid(String key) {
        return this.getUniqueId(key);
    }

    @Override
    public boolean isEmpty() {
        return this.tags.isEmpty();
    }

    /** Copies every entry of the other compound into this one; compounds under the same key are merged the same way. */
    public void merge(NbtCompound other) {
        for (Map.Entry<String, NbtBase> entry : other.tags.entrySet()) {
            NbtBase value = entry.getValue();
            NbtBase own = this.tags.get(entry.getKey());
            // Only when both sides hold compounds are they merged in place; otherwise a copy of
            // the other's value replaces whatever was here, even a compound. For example {a:{x:1}}
            // merged with {a:{y:2},b:3} becomes {a:{x:1,y:2},b:3}.
            if (value instanceof NbtCompound && own instanceof NbtCompound) {
                ((NbtCompound) own).merge((NbtCompound) value);
            } else {
                this.setTag(entry.getKey(), value.copy());
            }
        }
    }

    @Override
    public NbtCompound copy() {
        NbtCompound copy = new NbtCompound();
        for (Map.Entry<String, NbtBase> entry : this.tags.entrySet()) {
            // Each child is copied through its own copy(), so nested compounds are copied the same
            // way down the tree.
            copy.setTag(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, NbtBase> entry : this.tags.entrySet()) {
            // A length of 1 means only the opening brace is there, so no comma comes before the
            // first entry; the result has the form {key:value,key:value}, each value printed by
            // its own toString.
            if (builder.length() != 1) {
                builder.append(',');
            }
            builder.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return builder.append('}').toString();
    }

    @Override
    public boolean equals(Object other) {
        // super.equals first requires an NbtBase with id 10 before the cast; the maps then compare
        // children with their own equals.
        return super.equals(other) && Objects.equals(this.tags, ((NbtCompound) other).tags);
    }

    @Override
    public int hashCode() {
        // Mixes the id 10 with the map's hash, so compounds that are equal hash alike.
        return super.hashCode() ^ this.tags.hashCode();
    }
}
