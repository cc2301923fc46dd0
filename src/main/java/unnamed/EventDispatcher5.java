/*
 * Holds a set of ModelKey listeners for one Event and, on dispatch, tests each listener's
 * BlockStatePredicate2 against the state, position, world and stack. Matches are gathered into a
 * list while the set is scanned and writeTo(owner) is called on each only after the scan ends.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class EventDispatcher5 {

    private final Event owner;
    /**
     * A HashSet, so adding the same listener twice keeps one entry and iteration order is
     * unspecified.
     */
    private final Set listeners = Sets.newHashSet();

    public EventDispatcher5(Event event) {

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

    public void dispatch(BlockState state, BlockPos2 pos, ServerWorld world, ItemStack stack) {
        boolean skipUpdate = Flags.enabled();
        List list = null;
        Iterator iterator = this.listeners.iterator();
        boolean flag = false;

        while (iterator.hasNext()) {
            ModelKey modelKey = (ModelKey) iterator.next();
            // getPosition() must return a BlockStatePredicate2, or the cast throws
            // ClassCastException.
            flag = ((BlockStatePredicate2) modelKey.getPosition()).matches(state, pos, world, stack);

            // When Flags.enabled() is false, only the first listener in iteration order is tested,
            // written if it matches, and the method returns.
            if (!skipUpdate) {
                if (flag) {
                    modelKey.writeTo(this.owner);
                }
                return;
            }

            // Deferring writeTo until after the loop means any change writeTo makes to listeners
            // happens after the set's iterator is finished.
            if (flag) {
                if (list == null) {
                    list = Lists.newArrayList();
                }

                list.add(modelKey);
            }
        }

        // When nothing matched, list is still null and nothing is written.
        if (list == null) {
            return;
        }

        iterator = list.iterator();
        while (iterator.hasNext()) {
            ModelKey modelKey1 = (ModelKey) iterator.next();
            modelKey1.writeTo(this.owner);
        }
    }
}
