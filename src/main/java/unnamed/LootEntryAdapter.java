package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads one pool of a loot table: its entries, the conditions it is rolled under, how many rolls it
 * makes and how many more per point of luck.
 */
public class LootEntryAdapter implements JsonDeserializer<WeightedRandomPool> {
   @Override
   public WeightedRandomPool deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      JsonObject object = json.getAsJsonObject();
      // entries and rolls are read with no has() check, unlike the two fields below.
      RandomRangeFunction[] entries = context.deserialize(object.get("entries"), RandomRangeFunction[].class);
      // A pool without conditions gets an empty array.
      ChunkPredicate[] conditions = object.has("conditions") ? context.deserialize(object.get("conditions"), ChunkPredicate[].class) : new ChunkPredicate[0];
      Randomizer rolls = context.deserialize(object.get("rolls"), Randomizer.class);
      // Without bonus_rolls, luck adds Randomizer(0, 0) rolls.
      Randomizer bonusRolls = object.has("bonus_rolls") ? context.deserialize(object.get("bonus_rolls"), Randomizer.class) : new Randomizer(0.0F, 0.0F);
      return new WeightedRandomPool(entries, conditions, rolls, bonusRolls);
   }
}
