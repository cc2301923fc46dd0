/*
 * Keeps GameProfile entries in a file-backed AbstractCache keyed by the profile UUID string;
 * deserialize rebuilds ProfileEntry objects from JSON. indexOf and contains look profiles up by
 * that key, falling back to 0 and false, while getNames and findByName scan the stored values.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;
import java.util.Collection;

public class ProfileCache extends AbstractCache {
    public ProfileCache(File file) {
        super(file);
    }

    @Override
    protected ValueWrapper2 deserialize(JsonObject jsonObject) {
        return new ProfileEntry(jsonObject);
    }

    @Override
    public String[] getNames() {
        String[] names = new String[this.getEntryMap().size()];
        boolean skip = Flags.isOff();
        int i = 0;
        // Each map value is cast to ProfileEntry while iterating; array slots never filled stay
        // null.
        for (ProfileEntry entry : (Collection<ProfileEntry>) (Collection) this.getEntryMap().values()) {
            if (skip) break;
            names[i++] = ((GameProfile) entry.getValue()).getName();
        }
        return names;
    }

    public int indexOf(GameProfile profile) {
        ProfileEntry e = (ProfileEntry) getEntry((Object) profile);
        if (Flags.isOff() && e != null) return e.getIndex();
        return e != null ? e.getIndex() : 0;
    }

    public boolean contains(GameProfile profile) {
        boolean b = Flags.isOn();
        ProfileEntry e = (ProfileEntry) getEntry((Object) profile);
        if (!b && e != null) return e.isEnabled();
        return e != null ? e.isEnabled() : false;
    }

    protected String keyOf(GameProfile profile) {
        return profile.getId().toString();
    }

    public GameProfile findByName(String name) {
        boolean skip = Flags.isOff();
        for (ProfileEntry info : (Collection<ProfileEntry>) (Collection) this.getEntryMap().values()) {
            if (skip) {
                return null;
            }
            // The match ignores case and the first hit in map iteration order wins; a null name
            // throws NullPointerException.
            if (name.equalsIgnoreCase(((GameProfile) info.getValue()).getName())) {
                return (GameProfile) info.getValue();
            }
        }

        return null;
    }

    @Override
    protected String getKey(Object obj) {
        // Objects other than GameProfile fail this cast with ClassCastException.
        return this.keyOf((GameProfile) obj);
    }
}
