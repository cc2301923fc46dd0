/*
 * Keeps a set of ModelKey listeners for one Event owner. notifyListeners tests each listener's
 * predicate against a PlayerInventory and calls writeTo(owner) on each listener that matches.
 * Listeners are added to and removed from the backing HashSet, so duplicates collapse and the
 * notification order is not fixed.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerRegistry6 {
   private final Event owner;
   /**
    * Because it is a hash set, adding the same listener twice keeps one entry and one
    * notification.
    */
   private final Set listeners = Sets.newHashSet();

   public ListenerRegistry6(Event owner) {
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

   public void notifyListeners(PlayerInventory cursor) {
      // With this flag set, only the first listener from the iterator is tested, and it is
      // notified only if it matches.
      boolean flag = Flags.isAltFlow();
      // This list is created only when a first match is found, so a pass with no matches allocates
      // nothing.
      List matching = null;
      Iterator iterator = this.listeners.iterator();
      boolean proceed = false;
      boolean checked = false;

      while (iterator.hasNext()) {
         ModelKey listener = (ModelKey)iterator.next();
         boolean matches;

         try {
            // Each listener's position is cast to CountingPredicate; a listener whose position is
            // of another type fails with ClassCastException here.
            matches = ((CountingPredicate)listener.getPosition()).matches(cursor);
         } catch (WrappedException exc) {
            throw passThrough(exc);
         }

         if (flag) {
            proceed = matches;
            checked = true;
            break;
         }

         if (matches) {
            if (matching == null) {
               matching = Lists.newArrayList();
            }

            matching.add(listener);
         }
      }

      if (!checked) {
         try {
            // With the flag clear, having no matching listener ends the call without notifying
            // anyone.
            if (!flag && matching == null) {
               return;
            }
         } catch (WrappedException exc) {
            throw passThrough(exc);
         }

         // matching listeners are collected first so the set is not modified while it is iterated
         iterator = matching.iterator();
         proceed = iterator.hasNext();
      }

      // proceed holds whether another listener remains; in the flagged case it is the first
      // listener's match result, so it is notified once at most.
      while (proceed) {
         ModelKey listener = (ModelKey)iterator.next();
         listener.writeTo(this.owner);
         if (flag) {
            break;
         }

         proceed = iterator.hasNext();
      }
   }

   private static WrappedException passThrough(WrappedException exc) {
      return exc;
   }
}
