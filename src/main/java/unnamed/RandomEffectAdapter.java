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
 * Reads a loot function: the serializer registered under its name reads it, with the conditions it
 * is applied under. The one function serializer the project holds ({@link EntitySerializer}, the
 * furnace smelt of {@link ActionLogger}) is registered as the class loads.
 */
public class RandomEffectAdapter implements JsonDeserializer<RandomEffect> {
   private static final Map<NamespacedId, BaseSerializer<?>> SERIALIZERS = Maps.newHashMap();

   static {
      // Registered once as the class loads; a second serializer with the same name would replace
      // this one.
      EntitySerializer smelt = new EntitySerializer();
      SERIALIZERS.put(smelt.getName(), smelt);
   }

   @Override
   public RandomEffect deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
      JsonObject object = json.getAsJsonObject();
      NamespacedId name = new NamespacedId(object.get("function").getAsString());
      BaseSerializer<?> serializer = SERIALIZERS.get(name);
      if (serializer == null) {
         // An unregistered name fails the whole read instead of skipping the function.
         throw new JsonSyntaxException("Unknown function '" + name + "'");
      }
      // Missing conditions become an empty array, never null.
      ChunkPredicate[] conditions = object.has("conditions") ? context.deserialize(object.get("conditions"), ChunkPredicate[].class) : new ChunkPredicate[0];
      return serializer.deserialize(object, context, conditions);
   }
}
