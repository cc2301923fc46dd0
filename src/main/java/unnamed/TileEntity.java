package unnamed;

/** The extra data a block keeps at one position, such as a chest's contents. */
public class TileEntity {
    protected World world;
    /**
     * Stays at ZERO2 until setPos or readFromNBT sets it.
     */
    protected BlockPos2 pos = BlockPos2.ZERO2;
    protected boolean tileEntityInvalid;
    /**
     * One name per class: registering a class again replaces its name. If two classes share a
     * name, create builds whichever one the map meets first.
     */
    private static final java.util.Map<Class<?>, NamespacedId> NAMES = new java.util.HashMap<>();

    /** Registers the kind of block data under the name its saved data carries. */
    public static void register(String name, Class<? extends TileEntity> type) {
        NAMES.put(type, new NamespacedId(name));
    }

    /** The name the kind was registered under; null for none. */
    public static NamespacedId resolve(Class<?> type) {
        return NAMES.get(type);
    }

    /** Makes the block data the saved compound names, read from it; null for a kind never registered. */
    @javax.annotation.Nullable
    public static TileEntity create(World world, NbtCompound compound) {
        String id = compound.getString("id");
        // Checks every registered kind on each call, comparing with NamespacedId.toString(), so
        // the saved "id" must match that form exactly.
        for (java.util.Map.Entry<Class<?>, NamespacedId> entry : NAMES.entrySet()) {
            if (entry.getValue().toString().equals(id)) {
                try {
                    // Needs a public no-argument constructor; otherwise the lookup fails and null
                    // is returned.
                    TileEntity tileEntity = (TileEntity) entry.getKey().getConstructor().newInstance();
                    // The world is set before readFromNBT so that subclasses can use it while
                    // reading.
                    tileEntity.setWorld(world);
                    tileEntity.readFromNBT(compound);
                    return tileEntity;
                } catch (ReflectiveOperationException e) {
                    return null;
                }
            }
        }
        return null;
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

    /**
     * Stored as a new BlockPos2 built from the given position.
     */
    public void setPos(BlockPos pos) {
        this.pos = new BlockPos2(pos);
    }

    /** Marks the chunk that holds this entity as changed, so it gets saved. */
    public void markDirty() {
        if (this.world != null) {
            // Does nothing while the entity has no world.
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

    /** The block this data belongs to, read from the world's state at its position. */
    public Block getBlockType() {
        // Requires a world (see hasWorld); the same holds for getBlockMetadata.
        return this.world.getBlockState(this.pos).getBlock();
    }

    /** The metadata of the block this data belongs to, read from the world's state at its position. */
    public int getBlockMetadata() {
        BlockState state = this.world.getBlockState(this.pos);
        return state.getBlock().getMetaFromState(state);
    }

    /** Reads the position saved by {@link #writeToNBT}; subclasses read their own data after it. */
    public void readFromNBT(NbtCompound compound) {
        // Only the position is read here; the "id" is used by create.
        this.pos = new BlockPos2(compound.getInteger("x"), compound.getInteger("y"), compound.getInteger("z"));
    }

    /** Saves the kind's registered name and the position into the compound and answers it. */
    public NbtCompound writeToNBT(NbtCompound compound) {
        NamespacedId name = resolve(this.getClass());
        // A kind that was never registered is saved without an "id", so create cannot rebuild it.
        if (name != null) {
            compound.setString("id", name.toString());
        }
        compound.setInteger("x", this.pos.getX());
        compound.setInteger("y", this.pos.getY());
        compound.setInteger("z", this.pos.getZ());
        return compound;
    }

    public NbtCompound writeToNbt(NbtCompound compound) {
        // Same as writeToNBT.
        return this.writeToNBT(compound);
    }

    /** The packet that brings this entity's data to the clients watching it; none by default. */
    @javax.annotation.Nullable
    public Streamable getUpdatePacket() {
        return null;
    }

    /** The data sent to clients when the chunk holding this entity is sent. */
    public NbtCompound getUpdateTag() {
        // A new compound on each call, holding the id and the position.
        return this.writeToNBT(new NbtCompound());
    }

    /** Whether only operators may set this entity's data from an item. */
    public boolean isPersistent() {
        return false;
    }
}
