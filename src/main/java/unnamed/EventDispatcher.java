/*
 * Holds the listeners of one owner Event and, given a pair of DimensionType values, calls writeTo
 * with that owner on each listener whose position accepts the pair. Listeners live in a HashSet,
 * so adding one twice keeps a single entry and the notification order is not defined.
 * hasNoListeners lets callers test for an empty set.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class EventDispatcher {
   private final Event owner;
   private final Set listeners = Sets.newHashSet();

   public EventDispatcher(Event owner) {
      super();
      this.owner = owner;
   }

   public boolean hasNoListeners() {
      return this.listeners.isEmpty();
   }

   public void addListener(ModelKey listener) {
      this.listeners.add(listener);
   }

   public void removeListener(ModelKey listener) {
      this.listeners.remove(listener);
   }

   public void dispatch(DimensionType first, DimensionType second) {
      boolean enabled = Flags.enabled();
      List matched = null;
      Iterator iterator = this.listeners.iterator();
      while(iterator.hasNext()) {
         ModelKey listener = (ModelKey)iterator.next();
         // The position is cast to PairMatcher, so a listener with any other position type makes
         // dispatch throw ClassCastException.
         boolean matches = ((PairMatcher)listener.getPosition()).matches(first, second);
         if(!enabled) {
            // on this path the listener is notified directly
            if(matches) {
               listener.writeTo(this.owner);
            }
            return;
         }

         // If writeTo added or removed listeners while the set was being iterated, the set's
         // iterator would throw ConcurrentModificationException. Matches are therefore copied to a
         // list first.
         if(matches) {
            // The list is created only on the first match.
            if(matched == null) {
               matched = Lists.newArrayList();
            }

            matched.add(listener);
         }
      }

      // No match leaves the list null, so the method returns without allocating.
      if(matched == null) {
         return;
      }

      // matching listeners are collected first and notified afterwards
      Iterator matchedIterator = matched.iterator();
      while(matchedIterator.hasNext()) {
         ((ModelKey)matchedIterator.next()).writeTo(this.owner);
      }
   }
}
