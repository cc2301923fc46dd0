/*
 * Maps blocks to listeners that produce model mappings, and keeps a set of blocks that get no
 * entries. getAll merges the getMappings result of every block in Block.registry. getEntries turns
 * one block's mapping values into namespaced ids. Both collections are identity-based, so blocks
 * match by reference, not by equals.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ConnectionRegistry {
    private final Map entryMap = Maps.newIdentityHashMap();
    private final Set entrySet = Sets.newIdentityHashSet();

    public void put(Block key, Listener2 listener) {
        this.entryMap.put(key, listener);
    }

    public void addAll(Block[] entries) {
        Collections.addAll(this.entrySet, entries);
    }

    public Map getAll() {
        boolean debug = Flags.debugFlag();
        Map all = Maps.newIdentityHashMap();

        for (Block key : (Iterable<Block>) (Iterable<?>) Block.registry) {
            if (debug) {
                break;
            }
            // putAll lets a later block's mapping overwrite an earlier one that uses the same key.
            all.putAll(this.getMappings(key));
        }

        return all;
    }

    public Set getEntries(Block key) {
        boolean debug = Flags.debugFlag();
        if (debug) {
            return this.entrySet;
        }

        Listener2 listener;
        // A block in entrySet yields an empty set without its listener being consulted.
        if (!this.entrySet.contains(key)) {
            listener = (Listener2) this.entryMap.get(key);
        } else {
            return Collections.emptySet();
        }

        if (listener == null) {
            // With no registered listener, the block's own registry key is its single entry.
            return Collections.singleton(Block.registry.getKey(key));
        }

        // A HashSet, so model locations that share namespace and path collapse into one id.
        Set result = Sets.newHashSet();
        Iterator identifier = listener.collectEntries(key).values().iterator();

        while(identifier.hasNext()) {
            ModelResourceLocation modelIdentifier = (ModelResourceLocation) identifier.next();
            result.add(new NamespacedId(modelIdentifier.getNamespace(), modelIdentifier.getPath()));
        }

        return result;
    }

    public Map getMappings(Block key) {
        boolean debug = Flags.checkFlag();
        Listener2 listener;

        if(debug) {
            if (entrySet.contains(key)) {
                return Collections.emptyMap();
            }
            // firstNonNull evaluates its arguments first, so an EmptyLookup is created even when a
            // listener exists.
            listener =
                (Listener2) MoreObjects.firstNonNull(this.entryMap.get(key), new EmptyLookup());
        } else {
            // without the check flag the entry set is not consulted
            listener =
                (Listener2) MoreObjects.firstNonNull(this.entryMap.get(key), new EmptyLookup());
        }

        return listener.collectEntries(key);
    }
}
