/*
 * A Gson adapter that writes a value as the name the factory's keyName gives it. It reads a string
 * back by looking it up in the supplied map. A JSON null and a Java null map to each other in both
 * directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nullable;

class MapTypeAdapter extends TypeAdapter {
    final Map valueMap;
    final EnumTypeAdapterFactory serializer;

    MapTypeAdapter(EnumTypeAdapterFactory factory, Map map) {
        this.serializer = factory;
        this.valueMap = map;
    }

    public void write(JsonWriter writer, Object value) throws IOException {
        if(value == null) {
            writer.nullValue();
        } else {
            writer.value(serializer.keyName(value));
        }
    }

    @Override
    @Nullable
    public Object read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            // The null token must be consumed so that the reader moves past it.
            reader.nextNull();
            return null;
        } else {
            // A name missing from the map reads as null, the same as a JSON null.
            return this.valueMap.get(reader.nextString());
        }
    }
}
