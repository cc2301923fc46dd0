/*
 * Acts as a command sender for a player by forwarding name, stats, position, world, entity,
 * effects and server queries to that player. It ignores stat updates and reads one boolean game
 * rule from the server's first world.
 */
package unnamed;

import net.minecraft.server.MinecraftServer;

class DelegatingHandle
implements ICommandSender {
    /**
     * The player that most queries are forwarded to.
     */
    final Player3 registry;
    final MinecraftServer blockAccess;
    final HandleOwner owner;

    DelegatingHandle(HandleOwner owner, Player3 place, MinecraftServer view) {
        this.owner = owner;
        this.registry = place;
        this.blockAccess = view;
    }

    @Override
    public String getName() {
        return this.registry.getName();
    }

    @Override
    public Expression getStats() {
        return this.registry.getStats();
    }

    @Override
    public void setStats(Expression obj) {
    }

    @Override
    public boolean isSpecial(int i, String string) {
        // Without the flag, odd values of i are special. With it, values up to 2 are. For example,
        // i=3 is special only without the flag, and i=2 only with it.
        boolean bl = Flags.enabled();
        if (!bl) {
            return (i & 1) != 0;
        }
        return i <= 2;
    }

    @Override
    public BlockPos getPlayerData() {
        return this.registry.getPlayerData();
    }

    @Override
    public Vec3 getWorldInfo() {
        return this.registry.getWorldInfo();
    }

    @Override
    public World getSettings() {
        // Reads the player's world field directly rather than through a getter.
        return this.registry.world;
    }

    @Override
    public Entity4 getRegistry() {
        return this.registry;
    }

    @Override
    public boolean hasKey() {
        // Always reads the rule from the first world server, whichever world the player is in.
        return this.blockAccess.worldServers[0].getGameRules().getBoolean(decodedKey);
    }

    @Override
    public void applyEffect(StatBase i, int j) {
        this.registry.applyEffect(i, j);
    }

    @Override
    public MinecraftServer getCache() {
        return this.registry.getCache();
    }

    /**
     * Name of the game rule read by hasKey, built once when the class loads.
     */
    private static final String decodedKey;

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // the first character is decoded before the length is checked
        do {
            int n;
            switch (index % 7) {
                case 0: {
                    n = 28;
                    break;
                }
                case 1: {
                    n = 56;
                    break;
                }
                case 2: {
                    n = 1;
                    break;
                }
                case 3: {
                    n = 27;
                    break;
                }
                case 4: {
                    n = 22;
                    break;
                }
                case 5: {
                    n = 44;
                    break;
                }
                default: {
                    n = 34;
                }
            }
            chars[index] = (char)(chars[index] ^ (76 ^ n));
            ++index;
        } while (index < chars.length);
        decodedKey = new String(chars).intern();
    }
}
