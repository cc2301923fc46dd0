package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import java.util.UUID;
import javax.annotation.Nullable;

/**
 * An entry of the list of players a server admits while it admits only listed players
 * ({@link UserCache2}): the player's profile.
 */
public class UserEntry extends ValueWrapper2 {
    public UserEntry(GameProfile profile) {
        super(profile);
    }

    public UserEntry(JsonObject json) {
        super(readProfile(json), json);
    }

    /** The profile an entry of a player list names by its "uuid" and "name"; null when either is missing. */
    @Nullable
    static GameProfile readProfile(JsonObject json) {
        // Both keys are required; either missing gives no profile.
        if (!json.has("uuid") || !json.has("name")) {
            return null;
        }
        try {
            // A uuid string that UUID.fromString rejects gives null rather than an exception.
            return new GameProfile(UUID.fromString(json.get("uuid").getAsString()), json.get("name").getAsString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Writes the profile as an entry of a player list. */
    static void writeProfile(@Nullable GameProfile profile, JsonObject json) {
        // A profile without an id writes neither key, and readProfile then reads that entry back
        // as null.
        if (profile != null && profile.getId() != null) {
            json.addProperty("uuid", profile.getId().toString());
            json.addProperty("name", profile.getName());
        }
    }

    @Override
    protected void writeJson(JsonObject json) {
        writeProfile((GameProfile) this.getValue(), json);
    }
}
