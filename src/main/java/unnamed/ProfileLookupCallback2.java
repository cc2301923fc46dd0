package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

/**
 * Keeps the profile that a lookup found in the first place of the given array; a failed lookup leaves
 * it empty.
 */
final class ProfileLookupCallback2 implements ProfileLookupCallback {
    /**
     * Shared with the caller, who reads slot 0 after the lookup; it needs a length of at least
     * one.
     */
    private final GameProfile[] found;

    ProfileLookupCallback2(GameProfile[] found) {
        this.found = found;
    }

    @Override
    public void onProfileLookupSucceeded(GameProfile profile) {
        this.found[0] = profile;
    }

    @Override
    public void onProfileLookupFailed(GameProfile profile, Exception exception) {
        // Slot 0 is cleared, so a failure after an earlier success leaves no stale profile.
        this.found[0] = null;
    }
}
