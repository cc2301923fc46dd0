package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerRegistry {
    private final EventSource source;

    private final Set listeners = Sets.newHashSet();

    public ListenerRegistry(EventSource source) {
        this.source = source;
    }

    public boolean isEmpty() {
        return this.listeners.isEmpty();
    }

    public void register(Listener listener) {
        this.listeners.add(listener);
    }

    public void unregister(Listener listener) {
        this.listeners.remove(listener);
    }

    public void dispatch(ItemStack stack) {
        SingleFilter filter;
        List matches = null;

        for (Iterator iterator = this.listeners.iterator(); iterator.hasNext(); ) {
            Listener listener = (Listener) iterator.next();

            filter = (SingleFilter) listener.getFilter();
            if (filter.matches(stack)) {
                if(matches == null){
                    matches = Lists.newArrayList();
                }

                matches.add(listener);
            }
        }

        if (matches != null) {
            Iterator iterator = matches.iterator();

            while (iterator.hasNext()) {
                Listener listener = (Listener) iterator.next();

                listener.handle(this.source);
            }
        }
    }
}
