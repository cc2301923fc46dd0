package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Holds values under both a number and a name, as the biomes are registered.
 */
public class BiomeIdMap implements Iterable<Object> {
    private final IndexedObjectMap byId = new IndexedObjectMap(256);
    private final Map<NamespacedId, Object> byKey = Maps.newLinkedHashMap();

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

    @Override
    public Iterator<Object> iterator() {
        return this.byKey.values().iterator();
    }
}
