package unnamed;

/** The extra data a block keeps at one position, such as a chest's contents. */
public class TileEntity {
    protected World world;
    protected BlockPos2 pos = BlockPos2.ZERO2;
    protected boolean tileEntityInvalid;
    private static final java.util.Map<Class<?>, NamespacedId> NAMES = new java.util.HashMap<>();

    /** Registers the kind of block data under the name its saved data carries. */
    public static void register(String name, Class<? extends TileEntity> type) {
        NAMES.put(type, new NamespacedId(name));
    }

    /** The name the kind was registered under; null for none. */
    public static NamespacedId resolve(Class<?> type) {
        return NAMES.get(type);
    }

    public World getWorld() {
        return this.world;
    }

    public void setWorld(World world) {
        this.world = world;
    }

    public boolean hasWorld() {
        return this.world != null;
    }

    public BlockPos2 getPos() {
        return this.pos;
    }

    public void setPos(BlockPos pos) {
        this.pos = new BlockPos2(pos);
    }

    /** Marks the chunk that holds this entity as changed, so it gets saved. */
    public void markDirty() {
        if (this.world != null) {
            this.world.getChunk(this.pos).setDirty();
        }
    }

    public boolean isInvalid() {
        return this.tileEntityInvalid;
    }

    public void invalidate() {
        this.tileEntityInvalid = true;
    }

    public void markRemoved() {
        this.invalidate();
    }

    public void validate() {
        this.tileEntityInvalid = false;
    }

    /** A block event sent to this entity; the base entity takes none. */
    public boolean receiveClientEvent(int id, int type) {
        return false;
    }

    public void updateContainingBlockInfo() {
    }
}
