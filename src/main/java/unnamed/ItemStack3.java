package unnamed;

/**
 * A render chunk: one 16-block cube of the view grid ({@link ChunkGrid}), placed at its origin and
 * linked to its six neighbours, with a vertex buffer for each render layer.
 */
public class ItemStack3 {
    protected final World world;
    protected final Renderer renderer;
    /** The chunk's place in the order the grid made its chunks. */
    protected final int index;
    /**
     * The origin starts at 0,0,0 while dirty starts true, so a first setOrigin(0, 0, 0) changes
     * nothing, yet the chunk still gets its first build.
     */
    private BlockPos2 origin = new BlockPos2(0, 0, 0);
    /** The origin's x and z, by which the list renderer draws chunks together. */
    public int originX;
    public int originZ;
    private final ItemStack3[] neighbors = new ItemStack3[Direction2.VALUES.length];
    private final RenderState2[] layers = new RenderState2[BlockRenderLayer.values().length];
    private final ObjectStateTracker state = new ObjectStateTracker();
    private boolean dirty = true;
    private boolean immediate;

    public ItemStack3(World world, Renderer renderer, int index) {
        this.world = world;
        this.renderer = renderer;
        this.index = index;
    }

    /** Moves the chunk to the cube at the given corner; what it held belongs to the old place, so it is dirty. */
    public void setOrigin(int x, int y, int z) {
        // An unmoved chunk keeps its buffers and is not marked for a rebuild. Neither branch
        // touches immediate.
        if (x != this.origin.getX() || y != this.origin.getY() || z != this.origin.getZ()) {
            // A new object is made, so a position handed out earlier by getOrigin keeps the old
            // corner.
            this.origin = new BlockPos2(x, y, z);
            // originX and originZ must follow origin, and only this method writes them.
            this.originX = x;
            this.originZ = z;
            this.dirty = true;
        }
    }

    public BlockPos2 getOrigin() {
        return this.origin;
    }

    /** The origin of the cube next to this one on the given side. */
    public BlockPos2 getNeighbor(Direction2 direction) {
        // The step is one cube, 16 blocks: from x 32, the neighbour along x lies at 16 or 48.
        return this.origin.step(direction, 16);
    }

    /** Links the chunk on the given side; null where the grid has none there. */
    public void setNeighbor(Direction2 direction, ItemStack3 neighbor) {
        this.neighbors[direction.ordinal()] = neighbor;
    }

    /** Marks the chunk as needing a new build; immediate asks for it before the others. */
    public void setDirty(boolean immediate) {
        this.dirty = true;
        // The last call wins: setDirty(false) after setDirty(true) drops the earlier request to go
        // first.
        this.immediate = immediate;
    }

    /** The buffer of the layer with the given ordinal, made the first time it is asked for. */
    public RenderState2 getLayer(int layer) {
        if (this.layers[layer] == null) {
            this.layers[layer] = new RenderState2(DrawMode.DEFAULT);
        }

        return this.layers[layer];
    }

    /** What the chunk's layers hold. */
    public ObjectStateTracker getIndex() {
        return this.state;
    }

    /** Frees the layers' buffers. */
    public void deleteResources() {
        for (int i = 0; i < this.layers.length; ++i) {
            if (this.layers[i] != null) {
                this.layers[i].delete();
                // Clearing the slot makes a later getLayer build a new buffer rather than hand out
                // a deleted one, and a second call deletes nothing twice.
                this.layers[i] = null;
            }
        }
    }
}
