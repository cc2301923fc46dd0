package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

/**
 * An entry of the list of banned players ({@link Whitelist}): the banned player's profile, with
 * when, by whom, until when and why.
 */
public class WhitelistEntry extends TimedEntryBase {
    /**
     * The profile is read from the JSON first, then TimedEntryBase reads its own fields from the
     * same object.
     */
    public WhitelistEntry(JsonObject json) {
        super(UserEntry.readProfile(json), json);
    }

    /**
     * Writes the profile fields, then the fields of TimedEntryBase, into one object; the value
     * must be a GameProfile.
     */
    @Override
    protected void writeJson(JsonObject json) {
        UserEntry.writeProfile((GameProfile) this.getValue(), json);
        super.writeJson(json);
    }
}
