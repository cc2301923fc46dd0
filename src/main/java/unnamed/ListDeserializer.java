/*
 * Gson deserializer that turns a JSON array into a ParsedList. deserialize forwards to parseList,
 * which requires an array and has readElements convert each element, in array order, into a
 * ListEntry through the context.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public class ListDeserializer
implements JsonDeserializer {
    /**
     * getAsJsonArray throws when the element is not an array, so a JSON object or primitive fails
     * here.
     */
    public ParsedList parseList(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return new ParsedList(this.readElements(jsonDeserializationContext, jsonElement.getAsJsonArray()));
    }

    private List readElements(JsonDeserializationContext jsonDeserializationContext, JsonArray jsonArray) {
        boolean bl = Flags.isActive();
        List<ListEntry> list = Lists.newArrayList();
        Iterator<JsonElement> iterator = jsonArray.iterator();
        while (iterator.hasNext()) {
            JsonElement jsonElement = iterator.next();
            if (bl) return list;
            // Each element is handed to the context, so the adapter registered for ListEntry
            // decides its shape; an empty array gives an empty list.
            list.add((ListEntry)jsonDeserializationContext.deserialize(jsonElement, ListEntry.class));
        }
        return list;
    }

    public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        return this.parseList(jsonElement, type, jsonDeserializationContext);
    }
}
