package unnamed;

/**
 * The lasting facts of one saved world, such as the seed that its terrain grows from.
 */
public class PlayerSettings {
    protected long seed;

    public long getSeed() {
        return this.seed;
    }
}
