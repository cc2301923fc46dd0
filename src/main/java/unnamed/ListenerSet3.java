/*
 * Keeps a hash set of ModelKey listeners tied to one Event and notifies them when their
 * TripleCondition accepts the four dispatch arguments. dispatch reads Flags.c() once; when true,
 * it tests every listener, collects the matches and then calls writeTo with the owning Event on
 * each.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerSet3 {
   private final Event owner;
   /**
    * A hash set, so adding a listener twice keeps one copy and test order is not fixed.
    */
   private final Set listeners = Sets.newHashSet();

   public ListenerSet3(Event event) {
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

   public void dispatch(Player3 block, OwnableEntity owner, OwnableEntity attacker, MobEntity vehicle) {
      List matches = null;
      boolean flushMatch = Flags.c();
      Iterator listenerEvents = this.listeners.iterator();

      ModelKey listenerEvent;
      boolean matches1;
      while(listenerEvents.hasNext()) {
         listenerEvent = (ModelKey)listenerEvents.next();
         // Assumes each listener's position is a TripleCondition; anything else throws
         // ClassCastException.
         matches1 = ((TripleCondition)listenerEvent.getPosition()).matches(block, owner, attacker, vehicle);
         if(flushMatch) {
            if(matches1) {
               // Created only on the first match; with none, matches stays null and the final loop
               // is skipped.
               if(matches == null) {
                  matches = Lists.newArrayList();
               }

               matches.add(listenerEvent);
            }

            continue;
         }

         // Without the flag only the first listener is tested; on a match the next one is notified
         if(matches1) {
            listenerEvent = (ModelKey)listenerEvents.next();
            listenerEvent.writeTo(this.owner);
         }
         return;
      }

      // Notifying after the loop means writeTo runs only once every condition has been tested.
      if(matches != null) {
         listenerEvents = matches.iterator();

         while(listenerEvents.hasNext()) {
            listenerEvent = (ModelKey)listenerEvents.next();
            listenerEvent.writeTo(this.owner);
         }
      }
   }
}
