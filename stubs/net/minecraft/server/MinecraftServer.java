/*
 * Stand-in for the game's server (host program code this project does not hold). The client runs
 * no server of its own, so nothing creates one; it holds only what the project's files ask of it:
 * the cache of player profiles that it was started with, and its worlds.
 */
package net.minecraft.server;

import unnamed.UserCache;

public class MinecraftServer {
    /** The server's worlds by dimension index, the overworld first. */
    public unnamed.ServerWorld[] worlds = new unnamed.ServerWorld[0];
    private final UserCache userCache;

    public MinecraftServer(UserCache userCache) {
        this.userCache = userCache;
    }

    public UserCache getUserCache() {
        return this.userCache;
    }
}
