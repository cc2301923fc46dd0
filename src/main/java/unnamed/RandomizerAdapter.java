package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads a {@link Randomizer} from a loot table: a plain number is a range of that one value, an
 * object gives its min and max.
 */
public class RandomizerAdapter implements JsonDeserializer<Randomizer> {
   @Override
   public Randomizer deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      if (json.isJsonPrimitive()) {
         // A bare number n becomes the range n to n.
         return new Randomizer(json.getAsFloat());
      }
      JsonObject object = json.getAsJsonObject();
      // Both min and max are required, and neither is checked against the other.
      return new Randomizer(object.get("min").getAsFloat(), object.get("max").getAsFloat());
   }
}
