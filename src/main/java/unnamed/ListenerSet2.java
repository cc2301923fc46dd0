/*
 * Holds a hash set of ModelKey listeners for one owning Event. On dispatch it notifies those whose
 * TwoStageFilter position matches the given world, position and offsets by calling writeTo with
 * the owner. Matches are gathered first and notified in a second pass, so no writeTo call runs
 * while the set is being iterated.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class ListenerSet2 {
   private final Event owner;
   /**
    * Being a hash set, it collapses duplicate listeners to one and leaves iteration order
    * unspecified, including which listener counts as first.
    */
   private final Set listeners = Sets.newHashSet();

   public ListenerSet2(Event event) {
      this.owner = event;
   }

   public boolean isEmpty() {
      return this.listeners.isEmpty();
   }

   public void addListener(ModelKey eventlistener) {
      this.listeners.add(eventlistener);
   }

   public void removeListener(ModelKey eventlistener) {
      this.listeners.remove(eventlistener);
   }

   public void dispatch(final ServerWorld worldIn, final Vec3 pos, final double eyeHeight, final double offsetX, final double offsetY) {
      boolean enabled = Flags.isEnabled();
      // Created only on the first match, so a dispatch with no matches allocates no list.
      List list = null;
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         ModelKey eventlistener = (ModelKey)iterator.next();
         boolean matched = ((TwoStageFilter)eventlistener.getPosition()).matches(worldIn, pos, eyeHeight, offsetX, offsetY);
         // With the flag off, only the first listener is considered, and it is notified
         // if it matched.
         if (!enabled) {
            // with the flag off only the first listener is notified, and only if it matched
            if (matched) {
               eventlistener.writeTo(this.owner);
            }

            return;
         }

         if (matched) {
            if (list == null) {
               list = Lists.newArrayList();
            }

            list.add(eventlistener);
         }
      }

      // Null here means no listener matched.
      if (list == null) {
         return;
      }

      Iterator iterator1 = list.iterator();

      while(iterator1.hasNext()) {
         ModelKey eventlistener1 = (ModelKey)iterator1.next();
         eventlistener1.writeTo(this.owner);
      }

   }
}
