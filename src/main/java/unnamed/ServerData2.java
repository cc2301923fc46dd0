package unnamed;

/**
 * The logic of a command block, which runs its command under a name; the block's entity keeps one.
 */
public abstract class ServerData2 {
    /**
     * The name is null until setName is called.
     */
    private String name;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
