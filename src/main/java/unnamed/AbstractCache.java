/*
 * Holds wrapped values in a hash map keyed by each value's string form. Every lookup through
 * getEntry, getValue or hasEntry first purges expired entries, while adding, removing and listing
 * names do not, so getNames may still return expired keys. Subclasses can change the key with
 * getKey and the parsing of a JSON line with deserialize.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A list of entries kept by key for the JSON file it belongs to: expired entries drop out whenever
 * the list is looked at.
 */
public class AbstractCache {
    private final File file;
    private final Map<String, ValueWrapper2> entries = Maps.newHashMap();
    /**
     * Starts true and is only stored and returned here.
     */
    private boolean lanServer = true;

    public AbstractCache(File file) {
        this.file = file;
    }

    /** Whether the list is in force. */
    public boolean isLanServer() {
        return this.lanServer;
    }

    public void setLanServer(boolean lanServer) {
        this.lanServer = lanServer;
    }

    protected Map<String, ValueWrapper2> getEntryMap() {
        return this.entries;
    }

    protected String getKey(Object obj) {
        return obj.toString();
    }

    public void addEntry(ValueWrapper2 entry) {
        // An entry whose value has the same key replaces the earlier one.
        this.entries.put(this.getKey(entry.getValue()), entry);
    }

    @Nullable
    public ValueWrapper2 getEntry(Object obj) {
        this.removeExpired();
        return this.entries.get(this.getKey(obj));
    }

    @Nullable
    public ValueWrapper2 getValue(Object obj) {
        return this.getEntry(obj);
    }

    public boolean hasEntry(Object obj) {
        return this.getEntry(obj) != null;
    }

    public void removeEntry(Object obj) {
        this.entries.remove(this.getKey(obj));
    }

    public String[] getNames() {
        return this.entries.keySet().toArray(new String[0]);
    }

    /** Makes the entry that a line of the file describes. */
    protected ValueWrapper2 parseEntry(JsonObject json) {
        return this.deserialize(json);
    }

    protected ValueWrapper2 deserialize(JsonObject json) {
        return new ValueWrapper2(null, json);
    }

    private void removeExpired() {
        // Keys are gathered first and removed afterwards, since removing from the map while
        // iterating its entry set would throw ConcurrentModificationException.
        List<String> expired = Lists.newArrayList();
        for (Map.Entry<String, ValueWrapper2> entry : this.entries.entrySet()) {
            if (entry.getValue().hasExpired()) {
                expired.add(entry.getKey());
            }
        }
        for (String key : expired) {
            this.entries.remove(key);
        }
    }
}
