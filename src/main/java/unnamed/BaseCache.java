package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The attributes of an entity: one entry for each attribute made here, found by the attribute or
 * by its label. Each kind of map makes its own entries.
 */
public abstract class BaseCache {
    protected final Map<NumericNode, PlayerTracker> entries = new HashMap<>();
    protected final Map<String, PlayerTracker> entriesByLabel = new HashMap<>();
    /** The attributes made here under each of their parents. */
    protected final Multimap<Object, NumericNode> keysByState = HashMultimap.create();

    @Nullable
    public PlayerTracker get(NumericNode key) {
        return this.findByKey(key);
    }

    @Nullable
    public PlayerTracker findByKey(NumericNode key) {
        return this.entries.get(key);
    }

    @Nullable
    public PlayerTracker findByName(String name) {
        return this.entriesByLabel.get(name);
    }

    /** Makes the entry of the attribute; an attribute may be made only once. */
    public PlayerTracker cache(NumericNode key) {
        // Uniqueness is checked by label, so two different attributes with the same label clash as
        // well.
        if (this.entriesByLabel.containsKey(key.getLabel())) {
            throw new IllegalArgumentException("the attribute is registered already");
        }
        PlayerTracker entry = this.createEntry(key);
        // Both maps are written together and must stay in step; nothing here removes an entry.
        this.entries.put(key, entry);
        this.entriesByLabel.put(key.getLabel(), entry);
        // Every ancestor, not only the direct parent, lists the key, so a lookup under any
        // ancestor finds it.
        for (NumericNode parent = key.getParent(); parent != null; parent = parent.getParent()) {
            this.keysByState.put(parent, key);
        }
        return entry;
    }

    protected abstract PlayerTracker createEntry(NumericNode key);

    /** Told when an entry's modifiers changed. */
    public void invalidate(PlayerTracker entry) {
    }

    public Collection<PlayerTracker> getEntries() {
        // A live view of the map: entries made later show up in it.
        return this.entries.values();
    }
}
