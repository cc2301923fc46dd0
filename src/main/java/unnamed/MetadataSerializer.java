package unnamed;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Reads the sections of pack metadata, each with the reader registered under its name.
 */
public class MetadataSerializer {
    private final Map<String, Class<? extends PackMetadata>> types = Maps.newHashMap();
    private final GsonBuilder builder = new GsonBuilder();
    private Gson gson;

    public <T extends PackMetadata> void register(String section, Class<T> type, JsonDeserializer<T> reader) {
        this.types.put(section, type);
        this.builder.registerTypeHierarchyAdapter(type, reader);
        // The built Gson would not know the new reader, so it is dropped and the next parse
        // rebuilds it from the builder.
        this.gson = null;
    }

    /** The named section of the metadata, or null where the metadata has no such section. */
    @Nullable
    public PackMetadata parseMetadata(String section, JsonObject json) {
        if (!json.has(section)) {
            return null;
        }
        Class<? extends PackMetadata> type = this.types.get(section);
        // A section that is in the JSON but has no registered reader is an error; a section that
        // is absent only gives null.
        if (type == null) {
            throw new IllegalArgumentException("no reader is registered for the section " + section);
        }
        // Building is lazy, so any number of registrations cost a single create before the first
        // parse.
        if (this.gson == null) {
            this.gson = this.builder.create();
        }
        return this.gson.fromJson(json.getAsJsonObject(section), type);
    }
}
