package unnamed;

/**
 * The lasting facts of one saved world, such as the seed that its terrain grows from.
 */
public class PlayerSettings {
    /**
     * Both getSeed and getSessionId return this one field.
     */
    protected long seed;
    /**
     * getVisibility and getChatVisibility both read this field; setChatVisibility writes it.
     */
    protected ChatVisibility visibility = ChatVisibility.DEFAULT;
    protected String generatorSettings = "";
    protected String levelName = "";
    protected Difficulty difficulty = Difficulty.NORMAL;
    protected final GameRules gameRules = new GameRules();
    protected boolean visibleToFriends = true;
    protected boolean allowInvites;
    protected boolean raining;
    /** The rain and thunder timers, which a crash report gives (StatusReport); not set: no file sets them. */
    protected int rainTime;
    protected int thunderTime;
    protected boolean hardcore;
    protected boolean difficultyLocked;
    protected boolean commandsAllowed;
    protected GameMode gameType = GameMode.DEFAULT;
    /** The single player's saved state, kept with the world. */
    protected NbtCompound playerTag;

    /**
     * Leaves the defaults: seed 0, normal difficulty, empty names, visible to friends, invites
     * off, no player tag.
     */
    public PlayerSettings() {
    }

    /** The facts of a world made with the given settings, saved under the name. */
    public PlayerSettings(CallConfig settings, String name) {
        // The settings map onto the world's facts: the identifier is the seed, the headers the
        // difficulty, secure the friends visibility, cached the invites, the listener the
        // visibility.
        this.seed = settings.getIdentifier();
        this.difficulty = settings.getHeaders();
        this.visibleToFriends = settings.isSecure();
        this.allowInvites = settings.isCached();
        this.visibility = settings.getListener();
        this.levelName = name;
    }

    public long getSessionId() {
        return this.seed;
    }

    public boolean isVisibleToFriends() {
        return this.visibleToFriends;
    }

    public boolean isAllowInvites() {
        return this.allowInvites;
    }

    public ChatVisibility getVisibility() {
        return this.visibility;
    }

    public long getSeed() {
        return this.seed;
    }

    /** The kind of terrain the world is generated as. */
    public ChatVisibility getChatVisibility() {
        return this.visibility;
    }

    public void setChatVisibility(ChatVisibility visibility) {
        this.visibility = visibility;
    }

    /** The options of a world whose generation is set up by the player, as text. */
    public String getGeneratorSettings() {
        return this.generatorSettings;
    }

    /** The name the world is saved and listed under. */
    public String getName() {
        return this.levelName;
    }

    public Difficulty getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public GameRules getGameRules() {
        return this.gameRules;
    }

    /** Whether it rains in the world. */
    public boolean isRaining() {
        return this.raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** Whether a thunderstorm goes on while it rains. */
    public boolean isThundering() {
        return this.thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    /**
     * Kept like the other weather field; false until set.
     */
    private boolean thundering;

    /** Whether a player who dies loses the world. */
    public boolean isHardcoreModeEnabled() {
        return this.hardcore;
    }

    public boolean isDifficultyLocked() {
        return this.difficultyLocked;
    }

    /** Whether players may use cheat commands in this world. */
    public boolean areCommandsAllowed() {
        return this.commandsAllowed;
    }

    /** The game mode new players start in. */
    public GameMode getGameType() {
        return this.gameType;
    }

    /**
     * Null unless a subclass sets it; this class never assigns it.
     */
    public NbtCompound getPlayerNBTTagCompound() {
        return this.playerTag;
    }

    /** Adds the world's facts to a report. */
    public void addToCrashReport(ReportCategory category) {
        category.addDetail("World seed", new ValueCallable2(this));
        category.addDetail("World generator settings", new NameCallable(this));
    }
}
