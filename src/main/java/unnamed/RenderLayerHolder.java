package unnamed;

/**
 * The block entity of a coloured box ({@link CrafterBlock}): 27 slots like a chest's, kept when the
 * box is broken (they go with the dropped box), and a lid that rises toward the way the box faces
 * while players have it open.
 */
public class RenderLayerHolder extends ChestTileEntity implements Tickable {
    /** Where the lid stands: shut (FLOOR), rising, fully up (WALL), falling. */
    public enum Facing {
        FLOOR,
        OPENING,
        WALL,
        CLOSING
    }

    /** How far the lid moves each tick, of its full rise. */
    private static final float LID_STEP = 0.1F;
    private final BlockKind kind;
    private Facing facing = Facing.FLOOR;
    private float progress;
    private float prevProgress;
    /** Set once the contents are cleared out; such a box drops no copy of them. */
    private boolean pending;
    /** The player who broke the box, if one did. */
    private EntityPlayer breaker;

    public RenderLayerHolder() {
        this(null);
    }

    public RenderLayerHolder(BlockKind kind) {
        this.kind = kind;
    }

    public Facing getFacing() {
        return this.facing;
    }

    /** How far the lid is up, from 0 (shut) to 1, between the last tick and this one. */
    public float getProgress(float partialTicks) {
        // Blends the last two ticks for smooth drawing. With prev 0.3, now 0.4 and partialTicks
        // 0.5, it gives 0.35.
        return this.prevProgress + (this.progress - this.prevProgress) * partialTicks;
    }

    @Override
    public void tick() {
        // Saved before the lid moves, so getProgress can blend old and new.
        this.prevProgress = this.progress;
        switch (this.facing) {
            case OPENING:
                // Ten ticks from shut to fully up at 0.1 per tick. The clamp keeps float rounding
                // from passing 1.
                this.progress = Math.min(1.0F, this.progress + LID_STEP);
                if (this.progress >= 1.0F) {
                    this.facing = Facing.WALL;
                }
                break;
            case CLOSING:
                // The clamp at 0 likewise keeps the falling lid from dipping below shut.
                this.progress = Math.max(0.0F, this.progress - LID_STEP);
                if (this.progress <= 0.0F) {
                    this.facing = Facing.FLOOR;
                }
                break;
            case WALL:
                // The end states pin progress at their end value, so a state set directly still
                // draws right.
                this.progress = 1.0F;
                break;
            default:
                this.progress = 0.0F;
        }
    }

    /** A player opened the box: the first one starts the lid rising. */
    @Override
    public void removeEntry(EntityPlayer player) {
        super.removeEntry(player);
        // The count is read after the parent's handling. Only when it is 1 does the lid start
        // rising.
        if (this.numPlayersUsing == 1) {
            this.facing = Facing.OPENING;
        }
    }

    /** A player closed the box: when the last one has, the lid falls. */
    @Override
    public void insertEntry(EntityPlayer player) {
        super.insertEntry(player);
        if (this.numPlayersUsing == 0) {
            // The lid falls only once the count read after the parent's handling is 0.
            this.facing = Facing.CLOSING;
        }
    }

    /** The block's box with the lid: it reaches half a block further toward the way the box faces, as far as the lid is up. */
    public BoundingBox getBox(BlockState state) {
        Direction2 side = state.get(CrafterBlock.property);
        // The box grows by up to half a block. Fully up and facing +x, it grows by 0.5 on x.
        float rise = 0.5F * this.getProgress(1.0F);
        return Block.FULL_BOX.expand(rise * side.getXOffset(), rise * side.getYOffset(), rise * side.getZOffset());
    }

    /** The player who broke the box (the block tells it under both names). */
    public void setOwner(EntityPlayer player) {
        this.breaker = player;
    }

    public void setPlayer(EntityPlayer player) {
        this.breaker = player;
    }

    public boolean isPending() {
        return this.pending;
    }

    @Override
    public void compact() {
        super.compact();
        // Set after the parent's clearing and never reset here.
        this.pending = true;
    }

    /** Whether breaking the box drops it: always, unless a creative player broke it while it was empty and unnamed. */
    public boolean shouldDrop() {
        // A null breaker, meaning no player broke it, always drops. A creative player gets a drop
        // only when the box is filled or named.
        return this.breaker == null || !this.breaker.isCreative() || !this.isEmpty2() || this.hasCustomName();
    }

    /** Whether the box carries a name of its own, which its dropped stack takes over. */
    public boolean isFlagged() {
        return this.hasCustomName();
    }

    public String getStoredData() {
        return this.getName();
    }

    /** Writes the contents (and the name) into the compound, as a dropped box's stack keeps them. */
    public NbtCompound writeNbt(NbtCompound compound) {
        ItemStackHelper.saveAllItems(compound, this.stacks);
        if (this.hasCustomName()) {
            // Only a custom name is written, never the default one.
            compound.setString("customName", this.getName());
        }
        return compound;
    }

    @Override
    public NbtCompound writeToNBT(NbtCompound compound) {
        // The parent's data is written first, then the contents and name go into the same
        // compound.
        return this.writeNbt(super.writeToNBT(compound));
    }

    @Override
    public void readFromNBT(NbtCompound compound) {
        super.readFromNBT(compound);
        ItemStackHelper.loadAllItems(compound, this.stacks);
        // Type 8 is the NBT string tag. A missing or non-string name is ignored.
        if (compound.hasKey("customName", 8)) {
            this.setCustomName(compound.getString("customName"));
        }
    }
}
