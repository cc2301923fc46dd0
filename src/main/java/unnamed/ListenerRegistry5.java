/*
 * Holds a hash set of listeners for one EventSource. When notified, it writes to that source each
 * listener whose position filter matches the event. Matches go into a separate list before any
 * writeTo call runs, so listeners execute while the set is no longer being iterated. Order follows
 * the HashSet and is not fixed.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerRegistry5 {

	private final EventSource manager;
	private final Set listeners = Sets.newHashSet();

	public ListenerRegistry5(EventSource manager)
    {
        this.manager = manager;
    }

    public boolean isEmpty()
    {
        return this.listeners.isEmpty();
    }

    public void addListener(Listener listener)
    {
        this.listeners.add(listener);
    }

    public void removeListener(Listener listener)
    {
        this.listeners.remove(listener);
    }

    public void notifyListeners(StringTagHolder event)
    {
        // The list is created only on the first match, so an event that matches nothing allocates
        // nothing and returns early.
        List list = null;
        boolean flag1 = Flags.isActive();
        Iterator iterator = this.listeners.iterator();
        boolean flag = false;
        boolean interrupted = false;

        while (iterator.hasNext())
        {
            Listener listener = (Listener)iterator.next();
            flag = ((PredicateFilter)listener.getPosition()).matches(event);

            if (flag1)
            {
                // continue on the listener set itself
                interrupted = true;
                break;
            }

            if (flag)
            {
                if (list == null)
                {
                    list = Lists.newArrayList();
                }

                list.add(listener);
            }
        }

        if (!interrupted)
        {
            if (!flag1 && list == null)
            {
                return;
            }

            iterator = list.iterator();
            flag = iterator.hasNext();
        }

        // With Flags.isActive set, this loop writes at most one listener, taken from the set
        // iterator, and only if the first listener checked matched.
        while (flag)
        {
            Listener listener1 = (Listener)iterator.next();
            listener1.writeTo(this.manager);

            if (flag1)
            {
                break;
            }

            flag = iterator.hasNext();
        }
    }
}
