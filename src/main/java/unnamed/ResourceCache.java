/*
 * Maps prefixed keys to NamespacedIds whose content comes from a CacheLoader registered with the
 * GameClient registry, and reuses an id while its entry exists. getCached creates an entry on the
 * first use of a key, turning each JsonText name into a path of pathPrefix + name + suffix. It
 * stamps lastAccess on every call that returns an entry's id. Once 256 entries exist, pruneStale
 * must free room before another can be added. The LinkedHashMap keeps insertion order, so pruning
 * scans the oldest-inserted entries first.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class ResourceCache {
   private final Map entries = Maps.newLinkedHashMap();
   private final NamespacedId root;
   private final String pathPrefix;
   private final String keyPrefix;
   private static final String suffix;

   static {
      // Rebuilds the suffix in place by XORing each char with a key chosen by its position modulo
      // 7 and a fixed constant, one char per pass.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      // a string of at most one char is decoded before the length is checked
      boolean decodeNext = length <= 1;

      while(true) {
         if(decodeNext) {
            int key;
            switch(index % 7) {
               case 0:
                  key = 15;
                  break;
               case 1:
                  key = 21;
                  break;
               case 2:
                  key = 76;
                  break;
               case 3:
                  key = 120;
                  break;
               case 4:
                  key = 89;
                  break;
               case 5:
                  key = 34;
                  break;
               default:
                  key = 64;
                  break;
            }

            chars[index] = (char)(chars[index] ^ (12 ^ key));
            ++index;
            decodeNext = false;
            continue;
         }

         if(length <= index) {
            break;
         }

         decodeNext = true;
      }

      suffix = (new String(chars)).intern();
   }

   public ResourceCache(String keyPrefix, NamespacedId root, String pathPrefix) {
      this.keyPrefix = keyPrefix;
      this.root = root;
      this.pathPrefix = pathPrefix;
   }

   @Nullable
   public NamespacedId getCached(String key, List texts, List extras) {
      boolean disabled = Flags.isDisabled();
      if(disabled) {
         // always throws: a key is never an entry
         CacheEntry keyAsEntry = (CacheEntry)(Object)key;
         return keyAsEntry.location;
      }

      // An empty key yields null without touching the map or the registry.
      if(key.isEmpty()) {
         return null;
      }

      // Entries are stored and registered under the prefixed key, so with keyPrefix "p" the key
      // "k" becomes "pk".
      key = this.keyPrefix + key;
      CacheEntry entry = (CacheEntry)this.entries.get(key);
      if(entry == null) {
         // At 256 or more entries a new key needs pruneStale to succeed, otherwise EmptyList.EMPTY
         // is returned instead of a new id.
         if(this.entries.size() >= 256 && !this.pruneStale()) {
            return EmptyList.EMPTY;
         }

         List paths = Lists.newArrayList();
         Iterator iterator = texts.iterator();

         while(iterator.hasNext()) {
            JsonText text = (JsonText)iterator.next();
            paths.add(this.pathPrefix + text.getName() + suffix);
         }

         // The id is registered before the entry is stored, so every id held in the map has also
         // been registered.
         entry = new CacheEntry(null);
         entry.location = new NamespacedId(key);
         GameClient.getInstance().getRegistry().register(entry.location, new CacheLoader(this.root, paths, extras));
         this.entries.put(key, entry);
      }

      // Both hits and new entries refresh lastAccess, which pruneStale compares against the
      // current time.
      entry.lastAccess = System.currentTimeMillis();
      return entry.location;
   }

   /**
    * Removes at most one entry per call and returns true once it does; if no entry is stale it
    * reports whether the map is under 256 entries.
    */
   private boolean pruneStale() {
      long now = System.currentTimeMillis();
      boolean enabled = Flags.isEnabled();
      Iterator iterator = this.entries.keySet().iterator();

      while(iterator.hasNext()) {
         String key = (String)iterator.next();
         CacheEntry entry = (CacheEntry)this.entries.get(key);
         long elapsed = now - entry.lastAccess;
         // comparison is -1, 0 or 1 for an elapsed time below, equal to or above 5000 ms, so an
         // entry used exactly 5000 ms ago is kept.
         int comparison = elapsed < 5000L ? -1 : (elapsed == 5000L ? 0 : 1);
         // With the flags disabled the first entry alone decides the result by the low bit of
         // comparison, so only an exact 5000 ms gap gives false, and nothing is removed.
         if(!enabled) {
            return (comparison & 1) != 0;
         }

         // drop the first entry unused for more than five seconds
         if(comparison > 0) {
            GameClient.getInstance().getRegistry().unregister(entry.location);
            // Removing through the iterator keeps the ongoing iteration valid, and the method
            // returns right after.
            iterator.remove();
            return true;
         }
      }

      int size = this.entries.size();
      if(!enabled) {
         return (size & 1) != 0;
      }

      // Reached only when no entry is stale. Since getCached calls this only at 256 or more
      // entries, it then returns false.
      return size < 256;
   }
}
