package unnamed;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Holds values under both a number and a name, as the biomes are registered.
 */
public class BiomeIdMap implements Iterable<Object> {
    /**
     * Only register writes these two maps, always together; byKey keeps registration order.
     */
    private final IndexedObjectMap byId = new IndexedObjectMap(256);
    private final Map<NamespacedId, Object> byKey = Maps.newLinkedHashMap();

    /** A registered value drawn at random, or null when none is registered. */
    @Nullable
    public Object getRandom(java.util.Random random) {
        // Copies every value on each call; a value registered under two keys is twice as likely.
        Object[] values = this.byKey.values().toArray();
        return values.length == 0 ? null : values[random.nextInt(values.length)];
    }

    public void register(int id, NamespacedId key, Object value) {
        this.byId.put(value, id);
        this.byKey.put(key, value);
    }

    /** The number of value, or -1 when it is not registered. */
    public int getId(Object value) {
        return this.byId.indexOf(value);
    }

    @Nullable
    public Object get(int id) {
        return this.byId.get(id);
    }

    /** The same as {@link #get(int)} and {@link #getId(Object)}, under the names the status effects use. */
    @Nullable
    public Object getById(int id) {
        return this.get(id);
    }

    public int getIdOf(Object value) {
        return this.getId(value);
    }

    @Nullable
    public Object getByKey(NamespacedId key) {
        return this.byKey.get(key);
    }

    /** The name value was registered under, or null when it is not registered. */
    @Nullable
    public NamespacedId getKey(Object value) {
        // A linear scan by identity, not equals, in registration order; the first matching key
        // wins.
        for (Map.Entry<NamespacedId, Object> entry : this.byKey.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The same as {@link #getKey(Object)} and {@link #getByKey(NamespacedId)}, under the names the blocks use. */
    @Nullable
    public NamespacedId getNameForObject(Object value) {
        return this.getKey(value);
    }

    @Nullable
    public Object getObject(NamespacedId key) {
        return this.getByKey(key);
    }

    public boolean containsKey(NamespacedId key) {
        return this.byKey.containsKey(key);
    }

    public Set<NamespacedId> getKeys() {
        // Read-only, but live: later registrations show up in it.
        return Collections.unmodifiableSet(this.byKey.keySet());
    }

    @Override
    public Iterator<Object> iterator() {
        // Values come in the order their keys were registered.
        return this.byKey.values().iterator();
    }
}
