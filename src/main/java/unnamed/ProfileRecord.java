/*
 * Holds a game profile together with its expiration date and the UserCache given at construction.
 * Profile and date cannot be reassigned.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.Date;

class ProfileRecord {
    private final GameProfile profile;
    private final Date time;
    /**
     * The owner is visible to the whole package.
     */
    final UserCache owner;

    ProfileRecord(UserCache profileCache, GameProfile gameProfile, Date expirationDate) {
        this.owner = profileCache;
        this.profile = gameProfile;
        this.time = expirationDate;
    }

    public GameProfile getProfile() {
        return profile;
    }

    public Date getTime() {
        return time;
    }

}
