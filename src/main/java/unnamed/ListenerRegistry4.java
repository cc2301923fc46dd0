/*
 * Keeps a set of ModelKey listeners for one Event. On notification, it passes that Event to each
 * listener whose PairCondition matches the given arguments.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerRegistry4
{
    private final Event owner;
    /**
     * A hash set, so adding a listener twice keeps one entry, and notification follows the set's
     * iteration order rather than insertion order.
     */
    private final Set listeners = Sets.newHashSet();

    public ListenerRegistry4(Event battery)
    {
        this.owner = battery;
    }

    public boolean isEmpty()
    {
        return this.listeners.isEmpty();
    }

    public void addListener(ModelKey listener)
    {
        this.listeners.add(listener);
    }

    public void removeListener(ModelKey listener)
    {
        this.listeners.remove(listener);
    }

    public void notifyListeners(Player3 block, Entity2 player, DamageSource2 source, float x1, float y1, boolean damaged)
    {
        // Matches are gathered first and written only after the set iteration ends, so changes a
        // writeTo call makes to the set cannot disturb that iterator. The list is created on the
        // first match, so nothing is allocated when no listener matches.
        List list1 = null;

        Iterator iterator = this.listeners.iterator();

        boolean satisfied;

        do
        {
            if (!iterator.hasNext()) {
                break;
            }

            ModelKey detector = (ModelKey) iterator.next();

            satisfied = ((PairCondition) detector.getPosition()).matches(block, player, source, x1, y1, damaged);

            if (satisfied)
            {
                if (list1 == null) {
                    list1 = Lists.newArrayList();
                }

                list1.add(detector);
            }
        } while(0 == 0);

        if (list1 == null) {
            return;
        }

        iterator = list1.iterator();

        do
        {
            if (!iterator.hasNext()) {
                break;
            }

            ModelKey detector1 = (ModelKey) iterator.next();

            detector1.writeTo(this.owner);
        } while(0 == 0);
    }
}
