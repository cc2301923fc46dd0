package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.ProfileLookupCallback;

import java.util.List;

import net.minecraft.server.MinecraftServer;

/**
 * Collects the profiles a name lookup found into the given list, and keeps each in the server's
 * profile cache; a failed lookup is logged.
 */
final class ProfileListCallback implements ProfileLookupCallback {
    private final MinecraftServer server;
    private final List<GameProfile> profiles;

    ProfileListCallback(MinecraftServer server, List<GameProfile> profiles) {
        this.server = server;
        this.profiles = profiles;
    }

    @Override
    public void onProfileLookupSucceeded(GameProfile profile) {
        // Each found profile is cached and then collected; a failed name adds nothing, so the list
        // may be shorter than the names asked.
        this.server.getUserCache().addProfile(profile);
        this.profiles.add(profile);
    }

    @Override
    public void onProfileLookupFailed(GameProfile profile, Exception exception) {
        // The exception is passed last so the logger prints its stack trace.
        ProfileUtils.logger.warn("No profile found for the name {}", profile.getName(), exception);
    }
}
