package unnamed;

/** What a render chunk holds in each render layer; a chunk that was never built holds nothing in any. */
public class ObjectStateTracker {
    /**
     * Every entry starts false, so a chunk that was never built reports every layer as empty.
     */
    private final boolean[] filled = new boolean[BlockRenderLayer.values().length];

    /** Whether the layer holds nothing to draw. */
    public boolean isTriggered(BlockRenderLayer layer) {
        // True means the layer is empty, the opposite of what the array stores.
        return !this.filled[layer.ordinal()];
    }
}
