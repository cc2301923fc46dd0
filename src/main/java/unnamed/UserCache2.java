package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;
import java.io.File;

/**
 * The list of players a server admits while it admits only listed players, kept in a JSON file
 * and keyed by profile id.
 */
public class UserCache2 extends AbstractCache {
    public UserCache2(File file) {
        super(file);
    }

    @Override
    protected ValueWrapper2 deserialize(JsonObject json) {
        return new UserEntry(json);
    }

    @Override
    public String[] getNames() {
        return profileNames(this);
    }

    @Override
    protected String getKey(Object obj) {
        // Keyed by the id's string form, so two profiles with one id and different names share one
        // entry.
        return ((GameProfile) obj).getId().toString();
    }

    /** The names of the profiles a list of players holds. */
    static String[] profileNames(AbstractCache list) {
        // One name per entry, shared by other player lists through this static helper.
        return list.getEntryMap().values().stream()
                .map(entry -> ((GameProfile) entry.getValue()).getName())
                .toArray(String[]::new);
    }
}
