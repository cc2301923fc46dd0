/*
 * Indexes ModelEntry items by name so VariableLookup callers can resolve them. Each one is wrapped
 * in a ModelValue, and other BaseEntry types are skipped.
 */
package app.geometry;

import java.util.HashMap;
import java.util.Map;

import net.jalnenex.animation.TypedValue;
import net.jalnenex.animation.VariableLookup;

public class ResourceIndex implements VariableLookup {
    private Map entries;

    public ResourceIndex(BaseEntry[] items) {
        this.entries = new HashMap();
        for (int i = 0; i < items.length; ++i) {
            BaseEntry entry = items[i];
            if (entry instanceof ModelEntry) {
                ModelEntry modelEntry = (ModelEntry) entry;
                ModelValue modelValue = new ModelValue(modelEntry);
                // When two entries share a name, the later one replaces the earlier.
                this.entries.put(entry.getName(), modelValue);
            }
        }

    }

    @Override
    public TypedValue resolve(String string) {
        // Unknown names, and names of non-model entries, resolve to null.
        ModelValue modelValue = (ModelValue) this.entries.get(string);
        return modelValue;
    }
}
