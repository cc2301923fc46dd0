package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads and writes the look of a piece of chat text as the properties of its JSON object, each under the name
 * of the {@link Declaration} field it sets; a property that is not there leaves the look to the parent.
 */
public class DeclarationSerializer implements JsonDeserializer<Declaration>, JsonSerializer<Declaration> {
    @Override
    public Declaration deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        Declaration declaration = new Declaration();
        if (object.has("exported")) {
            declaration.setExported(object.get("exported").getAsBoolean());
        }
        if (object.has("nullable")) {
            declaration.setNullable(object.get("nullable").getAsBoolean());
        }
        if (object.has("varargs")) {
            declaration.setVarargs(object.get("varargs").getAsBoolean());
        }
        if (object.has("synthetic")) {
            declaration.setSynthetic(object.get("synthetic").getAsBoolean());
        }
        if (object.has("deprecated")) {
            declaration.setDeprecated(object.get("deprecated").getAsBoolean());
        }
        if (object.has("modifier")) {
            declaration.setModifier(ChatFormat.byName(object.get("modifier").getAsString()));
        }
        if (object.has("name")) {
            declaration.setName(object.get("name").getAsString());
        }
        return declaration;
    }

    @Override
    public JsonElement serialize(Declaration declaration, Type type, JsonSerializationContext context) {
        if (declaration.isDefault()) {
            return JsonNull.INSTANCE;
        }
        JsonObject object = new JsonObject();
        if (declaration.exported != null) {
            object.addProperty("exported", declaration.exported);
        }
        if (declaration.nullable != null) {
            object.addProperty("nullable", declaration.nullable);
        }
        if (declaration.varargs != null) {
            object.addProperty("varargs", declaration.varargs);
        }
        if (declaration.synthetic != null) {
            object.addProperty("synthetic", declaration.synthetic);
        }
        if (declaration.deprecated != null) {
            object.addProperty("deprecated", declaration.deprecated);
        }
        if (declaration.modifier != null) {
            object.addProperty("modifier", declaration.modifier.getName());
        }
        if (declaration.name != null) {
            object.addProperty("name", declaration.name);
        }
        return object;
    }
}
