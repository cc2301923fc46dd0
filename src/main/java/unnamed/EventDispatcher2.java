/*
 * Holds a set of listeners for one owning event. dispatch tests each listener's filter against a
 * player, an entry and an item stack, then writes the owner to each listener that matched.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class EventDispatcher2 {

    private final Event owner;
    /**
     * A hash set, so adding the same listener twice stores it once, and removing one that is
     * absent changes nothing.
     */
    private final Set listeners;

    public EventDispatcher2(Event event) {
        this.listeners = Sets.newHashSet();
        this.owner = event;
    }

    public boolean isEmpty() {
        return this.listeners.isEmpty();
    }

    public void addListener(ModelKey listener) {
        this.listeners.add(listener);
    }

    public void removeListener(ModelKey listener) {
        this.listeners.remove(listener);
    }

    public void dispatch(Player3 villager, Entry entry, ItemStack itemstack) {
        // Created only on the first match, so a dispatch with no matches allocates nothing and
        // returns early.
        List list = null;
        Iterator iterator = this.listeners.iterator();

        // Collect the matching listeners first so they can be notified after the iteration
        while (iterator.hasNext()) {
            ModelKey listener = (ModelKey) iterator.next();
            // The listener's position must be a ChainedFilter, or the cast throws
            // ClassCastException.
            if (((ChainedFilter) listener.getPosition()).matches(villager, entry, itemstack)) {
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
            ModelKey listener = (ModelKey) iterator.next();
            listener.writeTo(this.owner);
        }
    }
}
