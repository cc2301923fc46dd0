/*
 * Keeps a set of listeners for one owner event and, on dispatch, passes that owner to every
 * listener whose filter matches the given player and entity.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class EventDispatcher3
{
    private final Event owner;
    /**
     * Because this is a hash set, adding an equal listener twice keeps one copy, and a single
     * removal drops it.
     */
    private final Set listeners = Sets.newHashSet();

    public EventDispatcher3(Event owner)
    {
        this.owner = owner;
    }

    public boolean isEmpty()
    {
        return this.listeners.isEmpty();
    }

    public void addListener(ModelKey listener)
    {
        listeners.add(listener);
    }

    public void removeListener(ModelKey listener)
    {
        listeners.remove(listener);
    }

    public void dispatch(Player3 player, Entity2 entity)
    {
        // All matches are gathered before any listener runs, so the set is no longer being
        // iterated while writeTo executes. The list is only allocated on the first match.
        List successfulListeners = null;
        Iterator it = listeners.iterator();
        boolean matches;

        while(it.hasNext())
        {
            ModelKey listener = (ModelKey) it.next();
            // The listener's position must be a TargetFilter, or this cast throws.
            matches = ((TargetFilter) listener.getPosition()).matches(player, entity);
            if(matches)
            {
                if(successfulListeners == null)
                    successfulListeners = Lists.newArrayList();
                successfulListeners.add(listener);
            }
        }

        if(successfulListeners == null)
            return;

        it = successfulListeners.iterator();
        while(it.hasNext())
        {
            ModelKey listener = (ModelKey) it.next();
            listener.writeTo(owner);
        }
    }
}
