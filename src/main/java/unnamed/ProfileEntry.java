package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import javax.annotation.Nullable;

/**
 * An entry of the profile list kept in a JSON file ({@link ProfileCache}): a player's profile, the
 * level the list grants it, and whether it may join a full server.
 */
public class ProfileEntry extends ValueWrapper2 {
    private final int index;
    private final boolean enabled;

    public ProfileEntry(GameProfile profile, int index, boolean enabled) {
        super(profile);
        this.index = index;
        this.enabled = enabled;
    }

    public ProfileEntry(JsonObject json) {
        // The profile is null when the JSON lacks a uuid or name, or holds an unreadable uuid; the
        // entry is still built.
        super(readProfile(json), json);
        // A missing index reads as 0 and a missing enabled flag as false.
        this.index = json.has("index") ? json.get("index").getAsInt() : 0;
        this.enabled = json.has("enabled") && json.get("enabled").getAsBoolean();
    }

    @Nullable
    private static GameProfile readProfile(JsonObject json) {
        if (!json.has("uuid") || !json.has("name")) {
            return null;
        }
        try {
            return new GameProfile(UUID.fromString(json.get("uuid").getAsString()), json.get("name").getAsString());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The level the list grants the profile. */
    public int getIndex() {
        return this.index;
    }

    /** Whether the profile may join when the server is full. */
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    protected void writeJson(JsonObject json) {
        GameProfile profile = (GameProfile) this.getValue();
        // An entry without a profile or id writes only index and enabled, so reading it back gives
        // a null profile again.
        if (profile != null && profile.getId() != null) {
            json.addProperty("uuid", profile.getId().toString());
            json.addProperty("name", profile.getName());
        }
        json.addProperty("index", this.index);
        json.addProperty("enabled", this.enabled);
    }
}
