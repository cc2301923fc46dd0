/*
 * Keeps a hash set of listener keys for one owning event. On dispatch it writes the owner to every
 * key whose condition accepts the given block, rideable and entry.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class EventDispatcher4 {
  private final Event owner;
  private final Set<ModelKey<?>> listeners = Sets.newHashSet();

  public EventDispatcher4(Event owner) {
    this.owner = owner;
  }

  public boolean isEmpty() {
    return this.listeners.isEmpty();
  }

  public void addListener(ModelKey<?> listener) {
    this.listeners.add(listener);
  }

  public void removeListener(ModelKey<?> listener) {
    this.listeners.remove(listener);
  }

  public void dispatch(Player3 block, Rideable rideable, Entry entry) {
    List matched = null;
    Iterator iterator = this.listeners.iterator();

    // Matching listeners are collected before any of them is notified
    while (iterator.hasNext()) {
      ModelKey listener = (ModelKey) iterator.next();
      if (((CureCondition) listener.getPosition()).test(block, rideable, entry)) {
        // The list is created only on the first match, so a dispatch with no matches allocates
        // nothing and returns early below.
        if (matched == null) {
          matched = Lists.newArrayList();
        }

        matched.add(listener);
      }
    }

    if (matched == null) {
      return;
    }

    // Notifying from the separate list lets the set change during notification without disturbing
    // this loop.
    iterator = matched.iterator();

    while (iterator.hasNext()) {
      ModelKey listener = (ModelKey) iterator.next();
      listener.writeTo(this.owner);
    }
  }
}
