// Stand-in for com.mojang.authlib.ProfileLookupCallback (the sign-in library, which no registry
// serves): what a profile lookup hands each found profile to.
package com.mojang.authlib;

public interface ProfileLookupCallback {
    void onProfileLookupSucceeded(GameProfile profile);

    void onProfileLookupFailed(GameProfile profile, Exception exception);
}
