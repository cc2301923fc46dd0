package unnamed;

/**
 * A player as the game's server keeps it: the one a world hands back when it looks up a player
 * by id for what that player did (bred animals and the like).
 */
public class Player3 extends EntityPlayer {
    /** The round trip time of the player's connection, in milliseconds. */
    public int ping;
    /** The server's link to this player. */
    public PlayerConnection connection;

    public Player3(World world) {
        super(world);
    }

    public Player3(World world, com.mojang.authlib.GameProfile profile) {
        super(world, profile);
    }

    /** The name shown for the player in the player list; null shows the profile's name. */
    @javax.annotation.Nullable
    public Packet2 getDisplayName() {
        return null;
    }
}
