package unnamed;

import com.google.common.base.Charsets;
import com.google.common.cache.CacheLoader;
import com.google.common.io.Files;
import com.google.common.io.Resources;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * Loads the loot table of an id for a {@link JsonDataCache}: from the cache's folder when it has one
 * and holds the file, else from the program's resources; a table found nowhere, or one that can't be
 * read, is the empty table.
 */
public class LootTableLoader extends CacheLoader<NamespacedId, LootTable> {
   private final JsonDataCache cache;

   public LootTableLoader(JsonDataCache cache) {
      this.cache = cache;
   }

   @Override
   public LootTable load(NamespacedId id) {
      // With namespace "ns", the id path "chests/x" gives "ns/chests/x.json" under the folder.
      String path = (id.getNamespace().isEmpty() ? "" : id.getNamespace() + "/") + id.getPath() + ".json";
      try {
         // A file in the cache's folder wins over a bundled resource with the same id.
         if (this.cache.baseDir != null) {
            File file = new File(this.cache.baseDir, path);
            if (file.isFile()) {
               return JsonDataCache.GSON.fromJson(Files.asCharSource(file, Charsets.UTF_8).read(), LootTable.class);
            }
         }
         // Bundled resources add a loot_tables level, which the folder layout does not have.
         URL resource = JsonDataCache.class.getResource("/assets/" + (id.getNamespace().isEmpty() ? "" : id.getNamespace() + "/") + "loot_tables/" + id.getPath() + ".json");
         if (resource != null) {
            return JsonDataCache.GSON.fromJson(Resources.toString(resource, Charsets.UTF_8), LootTable.class);
         }
         JsonDataCache.LOGGER.warn("the loot table {} is not there", id);
      } catch (IOException | RuntimeException e) {
         JsonDataCache.LOGGER.error("the loot table {} could not be read", id, e);
      }
      return LootTable.EMPTY;
   }
}
