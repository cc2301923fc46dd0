package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import java.io.File;

/**
 * The list of players banned from a server, kept in a JSON file and keyed by profile id.
 */
public class Whitelist extends AbstractCache {
    public Whitelist(File file) {
        super(file);
    }

    /**
     * Each JSON object in the file is read back as one WhitelistEntry.
     */
    @Override
    protected ValueWrapper2 deserialize(JsonObject json) {
        return new WhitelistEntry(json);
    }

    @Override
    public String[] getNames() {
        return UserCache2.profileNames(this);
    }

    /**
     * Entries are keyed by the string form of the profile's id, so two profiles with one id share
     * an entry. Any key object but a GameProfile throws ClassCastException.
     */
    @Override
    protected String getKey(Object obj) {
        return ((GameProfile) obj).getId().toString();
    }
}
