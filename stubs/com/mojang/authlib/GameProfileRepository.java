// Stand-in for com.mojang.authlib.GameProfileRepository (the sign-in library's profile service,
// which no registry serves and which is not rebuilt): looks names up for an agent.
package com.mojang.authlib;

public interface GameProfileRepository {
    void findProfilesByNames(String[] names, Agent agent, ProfileLookupCallback callback);
}
