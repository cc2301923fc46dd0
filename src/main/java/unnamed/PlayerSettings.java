package unnamed;

/**
 * The lasting facts of one saved world, such as the seed that its terrain grows from.
 */
public class PlayerSettings {
    protected long seed;
    protected ChatVisibility visibility = ChatVisibility.DEFAULT;
    protected String generatorSettings = "";
    protected String levelName = "";
    protected Difficulty difficulty = Difficulty.NORMAL;
    protected final GameRules gameRules = new GameRules();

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
}
