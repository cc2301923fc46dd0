/*
 * Manages players for a MinecraftServer with a view distance of 10 and gives the server owner
 * special handling. When the owner's player is unloaded, its data is saved into an NbtCompound
 * that getSpawnPointOverride later returns. On login, a profile matching the owner's name is
 * refused with the fixed alternateName message if a player of that name is already online; every
 * other login is decided by PlayerManager.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;

import net.minecraft.server.MinecraftServer;

public class ServerLoginHandler
extends PlayerManager {
    private static final String alternateName;
    /**
     * Stays null until the owner's player is first unloaded, and each later unload of the owner
     * replaces it.
     */
    private NbtCompound statHandler;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        // the first character is decoded before the length is checked
        do {
            int key;
            // The key depends only on index % 7, so characters 0 and 7 use the same key; each
            // character is XORed with 121 ^ key.
            switch (index % 7) {
                case 0: {
                    key = 32;
                    break;
                }
                case 1: {
                    key = 19;
                    break;
                }
                case 2: {
                    key = 94;
                    break;
                }
                case 3: {
                    key = 66;
                    break;
                }
                case 4: {
                    key = 106;
                    break;
                }
                case 5: {
                    key = 105;
                    break;
                }
                default: {
                    key = 102;
                    break;
                }
            }
            chars[index] = (char)(chars[index] ^ (121 ^ key));
            ++index;
        } while (index < length);
        alternateName = new String(chars).intern();
    }

    public ServerLoginHandler(MinecraftServer server) {
        super(server);
        this.setViewDistance(10);
    }

    @Override
    protected void unloadPlayerData(Player3 player) {
        boolean flag = ControlFlags.secondary();
        if (flag) {
            return;
        }
        // The owner match here is case-sensitive, unlike the case-insensitive match in
        // canPlayerLogin.
        if (player.getName().equals(this.getServerInstance().getOwner())) {
            this.statHandler = player.saveToNbt(new NbtCompound());
        }
        // The superclass unload runs after the snapshot is taken, so the player is still unloaded
        // normally.
        super.unloadPlayerData(player);
    }

    @Override
    public String canPlayerLogin(SocketAddress address, GameProfile gameProfile) {
        boolean flag = ControlFlags.primary();
        String string = gameProfile.getName();
        if (!flag) {
            return string;
        }
        // the owner may not join while a player of that name is already connected
        if (string.equalsIgnoreCase(this.getServerInstance().getOwner())
                && this.getPlayerByName(gameProfile.getName()) != null) {
            return alternateName;
        }
        return super.canPlayerLogin(address, gameProfile);
    }

    public MinecraftServer getServerInstance() {
        // This calls super so that it does not re-enter the getServer override below, which would
        // recurse endlessly.
        return super.getServer();
    }

    @Override
    public NbtCompound getSpawnPointOverride() {
        // Returns null until the owner has been unloaded at least once.
        return this.statHandler;
    }

    @Override
    public MinecraftServer getServer() {
        return this.getServerInstance();
    }
}
