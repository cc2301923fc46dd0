package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerRegistry3 {
  private final Event owner;
  /**
   * A set, so adding the same listener twice notifies it once and one remove drops it.
   */
  private final Set listeners = Sets.newHashSet();

  public ListenerRegistry3(Event owner) {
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

  public void dispatch(ItemStack stack) {
    // Stays null when nothing matches, so the common no-match case allocates no list.
    List matching = null;
    Iterator iterator = this.listeners.iterator();

    ModelKey entry;
    while (iterator.hasNext()) {
      entry = (ModelKey) iterator.next();
      // Every listener's position is cast to ForwardingPredicate, so a listener holding another type
      // throws ClassCastException here.
      if (((ForwardingPredicate)entry.getPosition()).matches(stack)) {
        if (matching == null) {
          matching = Lists.newArrayList();
        }

        matching.add(entry);
      }
    }

    // Notify in a second pass so listeners may change the set while being called
    if (matching != null) {
      iterator = matching.iterator();

      while (iterator.hasNext()) {
        entry = (ModelKey) iterator.next();
        entry.writeTo(this.owner);
      }
    }
  }
}
