/*
 * Stand-in for the game's server (host program code this project does not hold). The client runs
 * no server of its own, so nothing creates one; it holds only what the project's files ask of it:
 * the cache of player profiles that it was started with, its worlds, its player list (the integrated
 * server's, ServerLoginHandler), and the settings its player list reads (owner, demo mode, resource
 * pack, operator level), which keep their defaults here.
 */
package net.minecraft.server;

import unnamed.UserCache;

public class MinecraftServer {
    /** The server's worlds by dimension index, the overworld first. */
    public unnamed.ServerWorld[] worlds = new unnamed.ServerWorld[0];
    private final UserCache userCache;
    private static final org.apache.logging.log4j.Logger LOGGER = org.apache.logging.log4j.LogManager.getLogger();
    private String owner;
    private boolean demo;
    private String resourcePackUrl = "";
    private String resourcePackHash = "";
    private int opPermissionLevel = 4;

    public MinecraftServer(UserCache userCache) {
        this.userCache = userCache;
    }

    /** The list of the players on the server (the integrated server's); made when first asked for. */
    private unnamed.PlayerManager playerList;

    public unnamed.PlayerManager getPlayerList() {
        if (this.playerList == null) {
            this.playerList = new unnamed.ServerLoginHandler(this);
        }
        return this.playerList;
    }

    /** The names of the players on the server. */
    public String[] getOnlinePlayerNames() {
        return this.getPlayerList().getPlayerNames();
    }

    /** The name of the server's software, which joining players are told. */
    public String getServerModName() {
        return "stand-in";
    }

    /** A server of its own sends its status (players online) out again here, as a player joined; this stand-in has no status to send. */
    public void save() {
    }

    public UserCache getUserCache() {
        return this.userCache;
    }

    /** The sign-in service's profile lookup, the one the profile cache asks. */
    public com.mojang.authlib.GameProfileRepository getProfileRepository() {
        return this.userCache.getProfileRepository();
    }

    /** Whether joining players are checked with the sign-in service: this stand-in checks none. */
    public boolean isOnlineMode() {
        return false;
    }

    /** The world of a dimension: the nether (-1) and the end (1) after the overworld, any other the overworld. */
    public unnamed.ServerWorld getWorld(int dimension) {
        int index = dimension == -1 ? 1 : dimension == 1 ? 2 : 0;
        return index < this.worlds.length ? this.worlds[index] : this.worlds[0];
    }

    /** The entity with the id in any of the server's worlds; null when there is none (the commands look up only these). */
    public unnamed.Entity getEntityByUuid(java.util.UUID uuid) {
        for (unnamed.ServerWorld world : this.worlds) {
            unnamed.Entity2 entity = world == null ? null : world.getEntity(uuid);
            if (entity instanceof unnamed.Entity) {
                return (unnamed.Entity) entity;
            }
        }
        return null;
    }

    /** The name of the player whose game this server runs; null for a server of its own. */
    public String getOwner() {
        return this.owner;
    }

    /** A server runs a single player's game when it has an owner. */
    public boolean isSinglePlayer() {
        return this.owner != null;
    }

    public boolean isDemo() {
        return this.demo;
    }

    /** The address of the resource pack players are offered on joining; empty for none. */
    public String getResourcePackUrl() {
        return this.resourcePackUrl;
    }

    public String getResourcePackHash() {
        return this.resourcePackHash;
    }

    /** The permission level operators are given. */
    public int getOpPermissionLevel() {
        return this.opPermissionLevel;
    }

    /** Writes a message to the server's console. */
    public void send(unnamed.Packet2 message) {
        LOGGER.info(message.getUnformattedText());
    }
}
