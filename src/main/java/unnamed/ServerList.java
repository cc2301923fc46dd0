/*
 * Gathers server entries from response strings, each keyed by the sender's IP plus the port parsed
 * from the response. Every method locks the instance, so adding and snapshotting entries and
 * reading or clearing the dirty flag do not interleave. addEntry sets dirty, which stays set until
 * clearDirty() is called.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ServerList {
   private final List entries = Lists.newArrayList();
   boolean dirty;

   public synchronized boolean isDirty() {
      return this.dirty;
   }

   public synchronized void clearDirty() {
      this.dirty = false;
   }

   public synchronized List getEntries() {
      // A read-only snapshot copied under the lock; later additions are not reflected.
      return Collections.unmodifiableList(Lists.newArrayList(this.entries));
   }

   public synchronized void addEntry(String response, InetAddress sender) {
      boolean enabled = Flags.isEnabled();
      // Host and port are both parsed from the response text by AddressUtil.
      String host = AddressUtil.getHost(response);
      String address = AddressUtil.getPort(response);
      if (enabled) {
         if (address == null) {
            return;
         }

         address = sender.getHostAddress() + ":" + address;
      }

      boolean found = false;
      Iterator iterator = this.entries.iterator();
      while (iterator.hasNext()) {
         ServerEntry2 entry = (ServerEntry2)iterator.next();
         boolean matches = entry.getAddress().equals(address);
         // With the flag off the loop stops at the first element, so nothing is refreshed or
         // added.
         if (!enabled) {
            break;
         }

         // Refresh an entry already known for this address
         if (matches) {
            entry.refresh();
            found = true;
            break;
         }
      }

      // A new entry is added only if none matched, so each address appears once while the flag is
      // on.
      if (enabled && !found) {
         this.entries.add(new ServerEntry2(host, address));
      }

      // Reached on every call except the early return for a missing port, so a refresh also marks
      // the list dirty.
      this.dirty = true;
   }
}
