/*
 * Keeps a set of ModelKey listeners for one Event and, on dispatch, sends that event to each
 * listener whose SingleFilter accepts the stack. Because it is a hash set, it drops a registration
 * equal to one already held and notifies in no fixed order.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerRegistry {
    private final Event source;

    private final Set listeners = Sets.newHashSet();

    public ListenerRegistry(Event source) {
        this.source = source;
    }

    public boolean isEmpty() {
        return this.listeners.isEmpty();
    }

    public void register(ModelKey listener) {
        this.listeners.add(listener);
    }

    public void unregister(ModelKey listener) {
        this.listeners.remove(listener);
    }

    public void dispatch(ItemStack stack) {
        SingleFilter filter;
        List matches = null;

        for (Iterator iterator = this.listeners.iterator(); iterator.hasNext(); ) {
            ModelKey listener = (ModelKey) iterator.next();

            filter = (SingleFilter) listener.getPosition();
            if (filter.matches(stack)) {
                // The list is made only on the first match, so a stack that no listener wants
                // allocates nothing.
                if(matches == null){
                    matches = Lists.newArrayList();
                }

                matches.add(listener);
            }
        }

        // Notifying after the scan lets writeTo change the listener set without a
        // ConcurrentModificationException from the set iterator.
        if (matches != null) {
            Iterator iterator = matches.iterator();

            while (iterator.hasNext()) {
                ModelKey listener = (ModelKey) iterator.next();

                listener.writeTo(this.source);
            }
        }
    }
}
