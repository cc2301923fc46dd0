package unnamed;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

/**
 * Values kept under their keys in the map that {@link #createMap} makes; a subclass may keep that
 * map to clear it.
 */
public class SimpleRegistry<K, V> implements MultiValueMap<K, V> {
    /**
     * The field initializer calls createMap before any subclass field is set, so an override must
     * not read the subclass's own fields.
     */
    protected final Map<K, V> registryObjects = this.createMap();

    protected Map<K, V> createMap() {
        return Maps.newHashMap();
    }

    @Override
    @Nullable
    public V get(@Nullable Object key) {
        return this.registryObjects.get(key);
    }

    @Override
    public void put(K key, V value) {
        this.registryObjects.put(key, value);
    }

    @Override
    public Set<K> keySet() {
        // This is a read-only view, but keys added through put still show up in it.
        return Collections.unmodifiableSet(this.registryObjects.keySet());
    }

    @Override
    public Iterator<V> iterator() {
        // Values come in the map's order, which a HashMap does not define.
        return this.registryObjects.values().iterator();
    }
}
