package unnamed;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Ids for player profiles that no profile service gave.
 */
final class PlayerProfiles {
    private PlayerProfiles() {
    }

    /** The same id for the same name each time, made from the name alone. */
    static UUID getUuid(GameProfile profile) {
        // A version 3 UUID from the MD5 of the name's UTF-8 bytes; a profile without a name throws
        // here.
        return UUID.nameUUIDFromBytes(profile.getName().getBytes(StandardCharsets.UTF_8));
    }
}
