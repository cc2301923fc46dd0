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

    /**
     * This constructor and the one below leave server, connection and interactionManager null.
     */
    public Player3(World world) {
        super(world);
    }

    /** The server's player tells its client of each item wait that starts or ends. */
    @Override
    protected CooldownTracker createCooldownTracker() {
        return new EventForwarder2(this);
    }

    /** The server the player plays on, and what its game mode lets it do with blocks and items. */
    public net.minecraft.server.MinecraftServer server;
    public UnitMover interactionManager;
    /** Where the player stood when the server last handed it the chunks about it (ChunkTracker2). */
    public double managedPosX;
    public double managedPosZ;
    /** Where the player went into the dimension it now comes back from (the travel criterion measures from there); null when unknown. */
    private Vec3 travelStart;
    private HandSide primaryHand = HandSide.RIGHT;

    public Player3(net.minecraft.server.MinecraftServer server, ServerWorld world, com.mojang.authlib.GameProfile profile, UnitMover interactionManager) {
        super(world, profile);
        this.server = server;
        this.interactionManager = interactionManager;
        // Links the manager back to this player.
        interactionManager.unit = this;
    }

    public Vec3 getTravelStart() {
        return this.travelStart;
    }

    /** The player's statistics file on the server. */
    public PlayerStatsFile getStatFile() {
        return this.server.getPlayerList().getPlayerData(this);
    }

    /** The player's advancement progress on the server. */
    public Event getAdvancements() {
        return this.server.getPlayerList().getPlayerAdvancements(this);
    }

    /** Offers the player the server's resource pack. */
    public void loadResourcePack(String url, String hash) {
        this.connection.send(new NamedStringPacket(url, hash));
    }

    /** Sends the player every stack of its own inventory. */
    public void addSelfToInternalCraftingInventory() {
        this.sendContainerToPlayer(this.inventory);
    }

    /** Sends the player every stack of the menu (its own inventory has window id 0). */
    public void sendContainerToPlayer(Container container) {
        // The player's own inventory always goes as window 0, and any other menu as 1.
        this.connection.send(new ContainerContentsPacket(container == this.inventory ? 0 : 1, container));
    }

    /**
     * Takes over what the player that died or left the end had: its inventory, health, food and
     * experience only where it comes back alive from the end (keepEverything) or the world keeps
     * inventories; its spawn point always.
     */
    public void copyFrom(Player3 old, boolean keepEverything) {
        if (keepEverything) {
            // Runs over the old inventory's size, so the new inventory needs at least as many
            // slots.
            for (int i = 0; i < old.inventory.getSizeInventory(); ++i) {
                this.inventory.setSlot(i, old.inventory.getStackInSlot(i));
            }
            this.experience = old.experience;
            this.experienceTotal = old.experienceTotal;
            this.experienceLevel = old.experienceLevel;
        }
        // Health and the travel start are also taken over only with keepEverything.
        if (keepEverything) {
            this.setHealth(old.getHealth());
            this.travelStart = old.travelStart;
        }
        // The spawn point is always taken over, including its forced flag.
        this.setSpawnPoint(old.getBedLocation(), old.isSpawnForced());
    }

    /** Takes over the counts of the player it stands in for, so its statistics file saves them on. */
    public void setCommandStats(Player3 old) {
        for (java.util.Map.Entry<SortValue, Integer> entry : old.getStats().entrySet()) {
            // Adds the difference so the new count ends equal to the old one. With the old at 10
            // and the new at 3, for example, it adds 7.
            this.addStat(entry.getKey(), entry.getValue() - this.getStat(entry.getKey()));
        }
        // Only after the counts are copied does the statistics file answer to this player.
        this.getStatFile().setOwner(this);
    }

    public void setPrimaryHand(HandSide hand) {
        this.primaryHand = hand;
    }

    @Override
    public HandSide getPrimaryHand() {
        return this.primaryHand;
    }

    /** Sends the player every stack of its own inventory again (after a change of dimension), as joining and respawning do. */
    public void clearAll() {
        this.addSelfToInternalCraftingInventory();
    }

    /** The permission level of an operator of the server's player list; 0 for anyone else. */
    @Override
    public int getPermissionLevel() {
        // A player without a server, as the world-only constructors leave it, always gets level 0.
        PlayerManager players = this.server == null ? null : this.server.getPlayerList();
        if (players == null || !players.isOperator(this.getGameProfile())) {
            return 0;
        }
        return players.getWhitelist().indexOf(this.getGameProfile());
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
        // Throws ClassCastException where the world is not a ServerWorld.
        return (ServerWorld) this.world;
    }

    /** The address the player connects from, without its port. */
    public String getPlayerIP() {
        String address = this.connection.getRemoteAddress().toString();
        // Drops everything up to the first '/', then everything from the next ':'. So
        // "host/ADDR:PORT" gives "ADDR". The text must hold a ':' after the '/', or substring
        // throws.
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
        // Never null: a player watching nobody watches itself.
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
        // Without a position the spawn is never forced, whatever is passed.
        this.spawnForced = pos != null && forced;
    }

    /** The player's name as chat text: the join message and the player list show it. */
    public Packet2 getDisplayName() {
        return new ErrorWithMessage(this.getName());
    }

    /** Whether the player only watches: its game mode (kept by its interaction manager) is spectator. */
    @Override
    public boolean isSpectator() {
        // A player without an interaction manager is never a spectator.
        return this.interactionManager != null && this.interactionManager.getState() == GameMode.SPECTATOR;
    }

    /** Each tick also tells the player's advancements where the player stands. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        // Runs after the base update, so the trigger sees where the player stands after this tick.
        CriteriaTriggers.LOCATION.update(this);
    }

    /** The recipes unlocked for the player also tell the player's advancements. */
    @Override
    public void unlockRules(java.util.List<?> rules) {
        super.unlockRules(rules);
        // Every rule goes to the base method, but only PlacementRule entries fire the advancement
        // trigger.
        for (Object rule : rules) {
            if (rule instanceof PlacementRule) {
                CriteriaTriggers.RULE_UNLOCKED.trigger(this, (PlacementRule) rule);
            }
        }
    }
}
