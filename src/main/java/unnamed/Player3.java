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

    /** The entity whose view the player watches as a spectator; null for the player's own. */
    private Entity2 spectatingEntity;
    /** The place the player comes back to life at (a bed); null for the world's spawn. */
    private BlockPos2 spawnPosition;
    /** Whether the player comes back there even when no bed stands there any more. */
    private boolean spawnForced;

    /** The player's advancement progress, handed over by the progress itself (Event.update); null before. */
    private Event event;

    public Event getEvent() {
        return this.event;
    }

    void setEvent(Event event) {
        this.event = event;
    }

    /** The world the player is in, which on the server is a server's world. */
    public ServerWorld getServerWorld() {
        return (ServerWorld) this.world;
    }

    /** The address the player connects from, without its port. */
    public String getPlayerIP() {
        String address = this.connection.getRemoteAddress().toString();
        address = address.substring(address.indexOf('/') + 1);
        return address.substring(0, address.indexOf(':'));
    }

    /** Tells the player's client what its game mode now lets it do. */
    public void sendAbilities() {
        this.connection.send(new SlotPacket(this.abilities));
    }

    public int getPing() {
        return this.ping;
    }

    public Entity2 getSpectatingEntity() {
        return this.spectatingEntity == null ? this : this.spectatingEntity;
    }

    public BlockPos2 getBedLocation() {
        return this.spawnPosition;
    }

    public boolean isSpawnForced() {
        return this.spawnForced;
    }

    public void setSpawnPoint(BlockPos2 pos, boolean forced) {
        this.spawnPosition = pos;
        this.spawnForced = pos != null && forced;
    }

    /** The name shown for the player in the player list; null shows the profile's name. */
    @javax.annotation.Nullable
    public Packet2 getDisplayName() {
        return null;
    }

    /** Each tick also tells the player's advancements where the player stands. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        CriteriaTriggers.LOCATION.update(this);
    }

    /** The recipes unlocked for the player also tell the player's advancements. */
    @Override
    public void unlockRules(java.util.List<?> rules) {
        super.unlockRules(rules);
        for (Object rule : rules) {
            if (rule instanceof PlacementRule) {
                CriteriaTriggers.RULE_UNLOCKED.trigger(this, (PlacementRule) rule);
            }
        }
    }
}
