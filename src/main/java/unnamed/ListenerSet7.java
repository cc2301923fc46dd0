/*
 * Holds the listeners of one owning event and notifies each one whose position matcher accepts a
 * given block state, passing it the owner. Listeners are kept in a hash set, so adding an equal
 * listener twice keeps one copy and the order of notification is not defined.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerSet7 {
    private final Event owner;
    private final Set listeners = Sets.newHashSet();

    public ListenerSet7(Event owner) {
        this.owner = owner;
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

    public void fireEvent(BlockState state) {
        boolean flag = Flags.isEnabled();
        // Allocated only on the first match, so a state that matches nothing creates no list.
        List matched = null;
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            ModelKey listener = (ModelKey) iterator.next();
            boolean matches = ((MapMatcher) listener.getPosition()).matches(state);
            // Because the set is a hash set, which listener comes first here is not defined.
            if (!flag) {
                // without the flag only the first listener is tested, and it is notified if it matched
                if (matches) {
                    listener.writeTo(this.owner);
                }
                return;
            }

            if (matches) {
                if (matched == null) {
                    matched = Lists.newArrayList();
                }

                matched.add(listener);
            }
        }

        if (matched == null) {
            return;
        }

        // Notifying only after the scan keeps the writeTo calls outside the iteration over the set
        // itself.
        Iterator matchedIterator = matched.iterator();
        while (matchedIterator.hasNext()) {
            ModelKey listener = (ModelKey) matchedIterator.next();
            listener.writeTo(this.owner);
        }
    }
}
