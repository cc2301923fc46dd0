package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

/**
 * Reads one entry of a loot pool: its kind (an item, another table, or nothing), its weight, the
 * weight it gains per point of luck, and the conditions it is picked under.
 */
public class RandomRangeFunctionAdapter implements JsonDeserializer<RandomRangeFunction> {
   @Override
   public RandomRangeFunction deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      JsonObject object = json.getAsJsonObject();
      String kind = object.get("type").getAsString();
      int weight = object.has("weight") ? object.get("weight").getAsInt() : 1;
      int quality = object.has("quality") ? object.get("quality").getAsInt() : 0;
      ChunkPredicate[] conditions = object.has("conditions") ? context.deserialize(object.get("conditions"), ChunkPredicate[].class) : new ChunkPredicate[0];
      if ("item".equals(kind)) {
         return ItemLootEntry.fromJson(object, context, weight, quality, conditions);
      } else if ("loot_table".equals(kind)) {
         return Random2.fromJson(object, context, weight, quality, conditions);
      } else if ("empty".equals(kind)) {
         return WeightedPlacer.fromJson(object, context, weight, quality, conditions);
      }
      throw new JsonSyntaxException("no loot entry is of the type " + kind);
   }
}
