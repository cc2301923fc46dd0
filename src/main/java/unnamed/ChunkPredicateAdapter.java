package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Reads a loot condition: the {@link RecipeSerializer} registered under its name reads it. The
 * project holds no condition serializer yet, so a table that names a condition is refused.
 */
public class ChunkPredicateAdapter implements JsonDeserializer<ChunkPredicate> {
   private static final Map<NamespacedId, RecipeSerializer> SERIALIZERS = Maps.newHashMap();

   @Override
   public ChunkPredicate deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      JsonObject object = json.getAsJsonObject();
      NamespacedId name = new NamespacedId(object.get("condition").getAsString());
      RecipeSerializer serializer = SERIALIZERS.get(name);
      if (serializer == null) {
         throw new JsonSyntaxException("Unknown condition '" + name + "'");
      }
      return serializer.fromJson(object, context);
   }
}
