/*
 * Holds a set of ModelKey listeners bound to one Event. Each dispatched placement rule sends that
 * event to every listener whose position matcher accepts the rule. hasNoListeners lets the holder
 * see when the registry has emptied.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

class ListenerRegistry7 {

    private final Event owner;
    /**
     * A hash set, so adding the same listener twice keeps one entry, and dispatch order is
     * unspecified.
     */
    private final Set<ModelKey> listeners;

    public ListenerRegistry7(final Event event) {
        this.listeners = Sets.newHashSet();
        this.owner = event;
    }

    public boolean hasNoListeners() {
        return this.listeners.isEmpty();
    }

    public void addListener(final ModelKey listener) {
        this.listeners.add(listener);
    }

    public void removeListener(final ModelKey listener) {
        this.listeners.remove(listener);
    }

    public void dispatchEvent(final PlacementRule element) {
        // Created only on the first match, so a dispatch with no matches allocates nothing.
        List<ModelKey> matches = null;

        for (final ModelKey listener : this.listeners) {

            // Each listener's position must be a SourceMatcher, or this cast throws
            // ClassCastException.
            boolean found = ((SourceMatcher) listener.getPosition()).matchesSource(element);

            if (found) {
                if (matches == null) {
                    matches = Lists.newArrayList();
                }
                matches.add(listener);
            }
        }
        if (matches == null) {
            return;
        }

        // Matches are gathered first, so callbacks run after the set iteration ends and the
        // HashSet is not iterated while in use.
        for (ModelKey match : matches) {
            match.writeTo(this.owner);
        }
    }
}
