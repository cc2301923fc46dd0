/*
 * Holds the ModelKey trackers of one Event and notifies those that match a block change: dispatch
 * asks each tracker's position, cast to BlockFilter, whether it matches the block, vector and
 * data. Matches are gathered in a list during the scan and writeTo(owner) runs only after it, so
 * callbacks never run while the set is being iterated.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerSet6
{
    private final Event owner;
    /**
     * A HashSet, so adding a tracker twice keeps one entry, removing an absent one does nothing,
     * and dispatch order follows hashing, not insertion.
     */
    private final Set trackers;
    
    public ListenerSet6(final Event owner) {
        this.trackers = Sets.newHashSet();
        this.owner = owner;
    }
    
    public boolean isEmpty() {
        return this.trackers.isEmpty();
    }
    
    public void addTracker(final ModelKey listener) {
        this.trackers.add(listener);
    }
    
    public void removeTracker(final ModelKey listener) {
        this.trackers.remove(listener);
    }
    
    public void dispatch(final Block block, final Vec3 vec, final int data) {
        List list = null;
        boolean enabled = Flags.isEnabled();
        Iterator iterator = this.trackers.iterator();
        while (iterator.hasNext()) {
            final ModelKey listener = (ModelKey) iterator.next();
            // Every tracker's position must be a BlockFilter; anything else throws
            // ClassCastException during the scan, before any tracker is notified.
            boolean matches = ((BlockFilter)listener.getPosition()).matches(block, vec, data);
            if (!enabled) {
                // only the first tracker is tested; on a match it is notified
                if (matches) {
                    listener.writeTo(this.owner);
                }
                return;
            }
            if (matches) {
                // The list is made only on the first match; with no matches it stays null and
                // dispatch returns at the check below.
                if (list == null) {
                    list = Lists.newArrayList();
                }
                list.add(listener);
            }
        }
        if (list == null) {
            return;
        }
        iterator = list.iterator();
        while (iterator.hasNext()) {
            final ModelKey listener = (ModelKey) iterator.next();
            listener.writeTo(this.owner);
        }
    }
}
