/*
 * Holds a table's entries and settings and answers lookups through the ConfigValue methods. A null
 * side yields the full entry list and a non-null side yields the list stored under it in
 * entriesByKey. The other getters return the constructor values: isCustom reports enabled,
 * isRepeatable reports locked, and isSealed always returns false.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class WeightedTable implements ConfigValue {
   protected final List entries;
   protected final Map entriesByKey;
   protected final boolean enabled;
   protected final boolean locked;
   protected final Sprite settings;
   protected final Format registry;
   protected final ChainedRules context;

   public WeightedTable(List entries, Map entriesByKey, boolean enabled, boolean locked, Sprite settings, Format registry, ChainedRules context) {
      this.entries = entries;
      this.entriesByKey = entriesByKey;
      this.enabled = enabled;
      this.locked = locked;
      this.settings = settings;
      this.registry = registry;
      this.context = context;
   }

   @Override
   public List getEntries(@Nullable BlockState state, @Nullable Direction2 side, long seed) {
      boolean inverted = Flags.inverted();
      Object result = side;
      // The side-based lookup applies only when Flags.inverted() is false; Map.get returns null
      // for a side that has no entry.
      if (!inverted) {
         if (result == null) {
            return this.entries;
         }

         result = this.entriesByKey.get(side);
      }

      return (List)result;
   }

   @Override
   public boolean isCustom() {
      return this.enabled;
   }

   @Override
   public boolean isRepeatable() {
      return this.locked;
   }

   @Override
   public boolean isSealed() {
      return false;
   }

   @Override
   public Sprite getSettings() {
      return this.settings;
   }

   @Override
   public Format getRegistry() {
      return this.registry;
   }

   @Override
   public ChainedRules getContext() {
      return this.context;
   }
}
