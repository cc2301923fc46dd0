/*
 * Gson adapter between JSON and NamespacedId. Deserializing passes the element and a key, built
 * once in the static block, to JsonUtils.getString and wraps the result in a NamespacedId.
 * Serializing writes the id's toString as a JSON primitive. The untyped Gson interfaces pass in
 * Object, so serialize and deserialize cast and delegate to the typed methods.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class JsonValueAdapter implements JsonDeserializer, JsonSerializer {

    /**
     * Set once in the static block below and shared by every parseValue call.
     */
    private static final String jsonKey;
    static {
        // decodes the obfuscated key in place
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int key;
            // Cycles through seven keys by position, so index 9 gives 9 % 7 = 2 and uses key 17.
            switch (index % 7) {
                case 0:
                    key = 88;
                    break;
                case 1:
                    key = 80;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 75;
                    break;
                case 4:
                    key = 64;
                    break;
                case 5:
                    key = 78;
                    break;
                default:
                    key = 123;
                    break;
            }
            // Each char is XORed with 95 ^ key, so key 17 gives a mask of 78.
            chars[index] = (char) (chars[index] ^ (95 ^ key));
            index++;
        } while (index < length);
        // Interned so the key is the single pooled instance of that string.
        jsonKey = new String(chars).intern();
    }

    public NamespacedId parseValue(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
        return new NamespacedId(JsonUtils.getString(element, jsonKey));
    }

    public JsonElement toJsonValue(NamespacedId id, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(id.toString());
    }

    public JsonElement serialize(Object o, Type type, JsonSerializationContext context) {
        // A ClassCastException is thrown if the object is not a NamespacedId.
        return toJsonValue((NamespacedId) o, type, context);
    }

    public Object deserialize(JsonElement element, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        return parseValue(element, type, context);
    }
}
