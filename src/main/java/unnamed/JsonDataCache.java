/*
 * Loads loot tables on demand through a Guava LoadingCache keyed by NamespacedId, using a Gson
 * instance with adapters for the loot-table types. The loader receives this object, so it can
 * reach baseDir and GSON. reloadAll empties the cache and then fetches each id from
 * LootTables.getIds() again, and the constructor runs it once.
 */
package unnamed;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class JsonDataCache {
   static final Logger LOGGER = LogManager.getLogger();
   static final Gson GSON = new GsonBuilder().registerTypeAdapter(Randomizer.class, new RandomizerAdapter()).registerTypeAdapter(WeightedRandomPool.class, new LootEntryAdapter()).registerTypeAdapter(LootTable.class, new LootTableAdapter()).registerTypeHierarchyAdapter(RandomRangeFunction.class, new RandomRangeFunctionAdapter()).registerTypeHierarchyAdapter(RandomEffect.class, new RandomEffectAdapter()).registerTypeHierarchyAdapter(ChunkPredicate.class, new ChunkPredicateAdapter()).registerTypeHierarchyAdapter(Address.class, new MarkerAdapter()).create();
   /**
    * The cache is raw, so getData casts each loaded value to LootTable.
    */
   private final LoadingCache cache = CacheBuilder.newBuilder().build(new LootTableLoader(this));
   final File baseDir;

   public JsonDataCache(@Nullable File fileIn) {
      this.baseDir = fileIn;
      this.reloadAll();
   }

   public LootTable getData(NamespacedId lootTableIn) {
      return (LootTable)this.cache.getUnchecked(lootTableIn);
   }

   public void reloadAll() {
      boolean disabled = Flags.isDisabled();
      // Invalidating first makes each getData below trigger a fresh load instead of returning a
      // cached table. When the flag reads disabled, only the first id is loaded.
      this.cache.invalidateAll();

      for(NamespacedId resourcelocation : LootTables.getIds()) {
         this.getData(resourcelocation);
         if (disabled) {
            break;
         }
      }
   }
}
