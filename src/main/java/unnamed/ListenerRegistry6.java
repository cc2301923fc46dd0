package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerRegistry6 {
   private final EventSource owner;
   private final Set listeners = Sets.newHashSet();

   public ListenerRegistry6(EventSource owner) {
      this.owner = owner;
   }

   public boolean isEmpty() {
      return this.listeners.isEmpty();
   }

   public void addListener(Listener listener) {
      this.listeners.add(listener);
   }

   public void removeListener(Listener listener) {
      this.listeners.remove(listener);
   }

   public void notifyListeners(PlayerInventory cursor) {
      boolean flag = Flags.primaryFlag();
      List matching = null;
      Iterator iterator = this.listeners.iterator();
      boolean proceed = false;
      boolean checked = false;

      while (iterator.hasNext()) {
         Listener listener = (Listener)iterator.next();
         boolean matches;

         try {
            matches = ((ListenerCondition)listener.getPosition()).test(cursor);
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

      while (proceed) {
         Listener listener = (Listener)iterator.next();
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
