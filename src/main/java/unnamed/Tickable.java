package unnamed;

/** A block entity that works every tick of its world. */
public interface Tickable {
    /**
     * Called once for each tick of the world that holds it.
     */
    void tick();
}
