/*
 * Turns a table's JSON object into a LootTable by handing its pools array to the context, which
 * reads each element as a WeightedRandomPool.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/** Reads a loot table: its pools, none when the file names none. */
public class LootTableAdapter implements JsonDeserializer<LootTable> {
   @Override
   public LootTable deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      JsonObject object = json.getAsJsonObject();
      // A missing pools key yields a table whose generate returns an empty list.
      WeightedRandomPool[] pools = object.has("pools") ? context.deserialize(object.get("pools"), WeightedRandomPool[].class) : new WeightedRandomPool[0];
      return new LootTable(pools);
   }
}
