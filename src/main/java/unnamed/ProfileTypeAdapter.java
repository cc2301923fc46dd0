/*
 * Serves as the profile cache's Gson adapter for its entries and is bound to the owning cache.
 * serialize writes the three fields as strings. deserialize checks that the element is an object
 * holding all three, then parses the id and time and builds a record attached to the owner.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.authlib.GameProfile;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.Date;
import java.util.UUID;

/**
 * Writes an entry of the profile cache as its name, id and expiry date, and reads it back; an entry that
 * lacks one of them, or whose id or date can't be read, reads as null.
 */
final class ProfileTypeAdapter implements JsonDeserializer<ProfileRecord>, JsonSerializer<ProfileRecord> {
    /**
     * The cache that each entry read back is attached to.
     */
    private final UserCache owner;

    ProfileTypeAdapter(UserCache owner) {
        this.owner = owner;
    }

    @Override
    public JsonElement serialize(ProfileRecord entry, Type type, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        object.addProperty("name", entry.getProfile().getName());
        UUID id = entry.getProfile().getId();
        // An entry with no id is written with an empty uuid. UUID.fromString rejects that on
        // reading, so such an entry reads back as null.
        object.addProperty("uuid", id == null ? "" : id.toString());
        // This is the same shared format that deserialize parses with, so a written time reads
        // back.
        object.addProperty("time", UserCache.DATE_FORMAT.format(entry.getTime()));
        return object;
    }

    @Override
    public ProfileRecord deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        if (!object.has("name") || !object.has("uuid") || !object.has("time")) {
            return null;
        }
        try {
            UUID id = UUID.fromString(object.get("uuid").getAsString());
            Date expiration = UserCache.DATE_FORMAT.parse(object.get("time").getAsString());
            return new ProfileRecord(this.owner, new GameProfile(id, object.get("name").getAsString()), expiration);
        } catch (IllegalArgumentException | ParseException e) {
            return null;
        }
    }
}
