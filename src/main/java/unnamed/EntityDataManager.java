package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The values of an entity that are kept in step between server and client. Each entity class makes
 * its keys once with {@link #createKey}; the ids go on from those of the superclass.
 */
public class EntityDataManager {
    /**
     * The next free id of each class is shared by every manager and guarded by locking the map
     * itself.
     */
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Entity2 entity;
    /**
     * The tree keeps entries ordered by index, so full and dirty lists go out in index order.
     */
    private final Map<Integer, ValueHolder3> entries = new TreeMap<>();
    private boolean dirty;

    public EntityDataManager(Entity2 entity) {
        this.entity = entity;
    }

    /** Makes the next key of the class, after those of its superclasses. */
    public static <T> DataKey<T> createKey(Class<?> owner, Serializer serializer) {
        synchronized (NEXT_ID) {
            int id = 0;
            // The nearest superclass that has made keys gives the starting id. If the superclass
            // made keys 0 to 4, its next id is 5, which is this class's first key. A superclass
            // must make its keys before any subclass does, or both count from the same id.
            for (Class<?> c = owner.getSuperclass(); c != null; c = c.getSuperclass()) {
                Integer next = NEXT_ID.get(c);
                if (next != null) {
                    id = next;
                    break;
                }
            }
            // Once the class has a counter of its own, that counter wins over the inherited one.
            Integer own = NEXT_ID.get(owner);
            if (own != null) {
                id = own;
            }
            // Ids must fit in one byte below 255, because 255 is the end byte of writeEntries.
            if (id > 254) {
                throw new IllegalArgumentException("data key " + id + " is above 254");
            }
            NEXT_ID.put(owner, id + 1);
            return new DataKey<>(id, serializer);
        }
    }

    public static <T> DataKey<T> register(Class<?> owner, Serializer serializer) {
        return createKey(owner, serializer);
    }

    /** Gives the key its starting value; a key may be given one only once. */
    public void register(IndexedTarget key, Object value) {
        // Two keys that share an index count as the same key.
        if (this.entries.containsKey(key.getIndex())) {
            throw new IllegalArgumentException("data key " + key.getIndex() + " registered twice");
        }
        this.entries.put(key.getIndex(), new ValueHolder3(key, value));
    }

    public void define(IndexedTarget key, Object value) {
        this.register(key, value);
    }

    public Object get(IndexedTarget key) {
        ValueHolder3 entry = this.entries.get(key.getIndex());
        if (entry == null) {
            throw new IllegalArgumentException("no data is kept under key " + key.getIndex());
        }
        return entry.getValue();
    }

    /** The value under the key, as the key's type. */
    @SuppressWarnings("unchecked")
    public <T> T get(DataKey<T> key) {
        return (T) this.get((IndexedTarget) key);
    }

    /** Sets the value; when it differs, it is marked for sending and the entity is told. */
    public void set(IndexedTarget key, Object value) {
        ValueHolder3 entry = this.entries.get(key.getIndex());
        if (entry == null) {
            throw new IllegalArgumentException("no data is kept under key " + key.getIndex());
        }
        // A value equal to the current one, with null equal only to null, marks nothing and tells
        // no one.
        if (value == null ? entry.getValue() != null : !value.equals(entry.getValue())) {
            entry.setValue(value);
            entry.setEnabled(true);
            this.dirty = true;
            // A manager without an entity still records the change.
            if (this.entity != null) {
                this.entity.notifyDataManagerChange(key);
            }
        }
    }

    public void markDirty(IndexedTarget key) {
        ValueHolder3 entry = this.entries.get(key.getIndex());
        if (entry != null) {
            entry.setEnabled(true);
            this.dirty = true;
        }
    }

    public boolean isDirty() {
        return this.dirty;
    }

    /** The entries changed since the last call, which clears their marks; null when none changed. */
    public List<ValueHolder3> getDirtyEntries() {
        // The method answers null rather than an empty list, and writeEntries turns null into the
        // end byte alone.
        if (!this.dirty) {
            return null;
        }
        List<ValueHolder3> list = new ArrayList<>();
        for (ValueHolder3 entry : this.entries.values()) {
            if (entry.isEnabled()) {
                entry.setEnabled(false);
                list.add(entry);
            }
        }
        this.dirty = false;
        return list;
    }

    public List<ValueHolder3> getEntries() {
        return new ArrayList<>(this.entries.values());
    }

    public void setClean() {
        this.clearDirty();
    }

    public void clearDirty() {
        this.dirty = false;
        for (ValueHolder3 entry : this.entries.values()) {
            entry.setEnabled(false);
        }
    }

    /** Writes every entry, for an entity that is sent whole. */
    public void writeEntries(PacketBuffer buffer) throws java.io.IOException {
        writeEntries(this.getEntries(), buffer);
    }

    /**
     * Writes each entry as its index byte, the id of its serializer and its value, then the end
     * byte 255; a null list writes the end byte alone.
     */
    public static void writeEntries(List<ValueHolder3> entries, PacketBuffer buffer) throws java.io.IOException {
        if (entries != null) {
            for (ValueHolder3 entry : entries) {
                Serializer serializer = entry.getProvider().getTarget();
                int id = ItemRegistry.getIndex(serializer);
                // A negative id means the serializer has no id; the check throws before this
                // entry's bytes go out, though earlier entries are already written.
                if (id < 0) {
                    throw new java.io.IOException("no id for the serializer " + serializer);
                }
                buffer.writeByte(entry.getProvider().getIndex());
                buffer.writeVarInt(id);
                serializer.write(buffer, entry.getValue());
            }
        }
        buffer.writeByte(255);
    }

    /** Reads what writeEntries wrote; null when it held no entry. */
    public static List<ValueHolder3> readEntries(PacketBuffer buffer) throws java.io.IOException {
        List<ValueHolder3> list = null;
        int index;
        // The index is read unsigned, so only 255 ends the list and indexes 0 to 254 are entries.
        while ((index = buffer.readUnsignedByte()) != 255) {
            int id = buffer.readVarInt();
            Serializer serializer = ItemRegistry.getEntry(id);
            if (serializer == null) {
                throw new java.io.IOException("no serializer has the id " + id);
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            // The key is rebuilt from the index by the serializer. The list stays null until the
            // first entry.
            list.add(new ValueHolder3(serializer.lookup(index), serializer.read(buffer)));
        }
        return list;
    }
}
