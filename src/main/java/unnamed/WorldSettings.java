package unnamed;

import net.minecraft.server.MinecraftServer;

/**
 * The block entity of a structure block (StaticBehavior): its mode, the key its templates are kept
 * under, who placed it, whether it is powered, and the box it covers (offset from the block, size).
 * Powered, it saves that box as a template, loads the template there, or, as a corner, spans the
 * box between itself and the other corners of its key.
 */
public class WorldSettings extends TileEntity {
    /** How far a corner looks for the other corners of its key. */
    private static final int CORNER_RANGE = 80;

    /**
     * A new block only holds data until its mode is set.
     */
    WorldType type = WorldType.DATA;
    String key = "";
    private String author = "";
    private boolean active;
    /**
     * By default the box starts one block above the structure block.
     */
    private BlockPos2 offset = new BlockPos2(0, 1, 0);
    /**
     * A zero size makes save() refuse until a size is set or detected.
     */
    private BlockPos2 size = BlockPos2.ZERO2;
    private Mirror mirror = Mirror.NONE;
    private Rotation rotation = Rotation.NONE;
    /** Whether a loading block shows its box (a saving block always does). */
    private boolean visible = true;
    /** Whether a saving block marks the empty and void places of its box. */
    private boolean flashing;

    public WorldType getType() {
        return this.type;
    }

    public BlockPos2 getOffset() {
        return this.offset;
    }

    public BlockPos2 getSize() {
        return this.size;
    }

    public Mirror getMirror() {
        return this.mirror;
    }

    public Rotation getRotation() {
        return this.rotation;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isFlashing() {
        return this.flashing;
    }

    public boolean isActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** A player may use the block only in creative mode and as an operator. */
    public boolean activate(EntityPlayer player) {
        return player.canUseCommandBlock();
    }

    /** The block remembers who placed it. */
    public void onPlacedBy(Entity placer) {
        // Only the server records the author, so a client copy keeps the empty name.
        if (!this.world.isRemote) {
            this.author = placer.getName();
        }
    }

    private StructureTemplate getTemplate() {
        MinecraftServer server = this.world.getMinecraftServer();
        return this.world.getSaveHandler().getStorage().getTemplate(server, new NamespacedId(this.key));
    }

    /** Keeps the blocks of the box as the template of the key; false without a key or box. */
    public boolean save() {
        // A box needs a positive extent on every axis; a zero or negative size means nothing is
        // saved.
        if (this.type != WorldType.SAVE || this.world.isRemote || this.key.isEmpty() || this.size.getX() <= 0 || this.size.getY() <= 0 || this.size.getZ() <= 0) {
            return false;
        }
        this.getTemplate().takeBlocksFromWorld(this.world, this.pos.add2(this.offset), this.size);
        return true;
    }

    /** Sets the template of the key into the world at the box; false without a key or an empty template. */
    public boolean load() {
        if (this.type != WorldType.LOAD || this.world.isRemote || this.key.isEmpty()) {
            return false;
        }
        StructureTemplate template = this.getTemplate();
        // The size is read unrotated; a zero size is taken as nothing stored under the key.
        BlockPos2 templateSize = template.getSize(Rotation.NONE);
        if (templateSize.equals(BlockPos2.ZERO2)) {
            return false;
        }
        // The box takes the template's size before placing, so it covers what is set down.
        this.size = templateSize;
        template.addBlocksToWorld(this.world, this.pos.add2(this.offset), new GenerationOptions(), 2);
        return true;
    }

    /**
     * As a corner, spans the box between the corners of the same key in range (this one among them),
     * and hands it to the saving block of the key found in that box; false when none is there.
     */
    public boolean detectSize() {
        if (this.type != WorldType.KEYED || this.world.isRemote || this.key.isEmpty()) {
            return false;
        }
        // The box starts at this corner, so it is counted even if the scan below misses it.
        int minX = this.pos.getX(), minY = this.pos.getY(), minZ = this.pos.getZ();
        int maxX = minX, maxY = minY, maxZ = minZ;
        WorldSettings saver = null;
        SameKeyPredicate isCorner = new SameKeyPredicate(this);
        // The shift turns block coordinates into chunk coordinates, 16 blocks each, rounding down
        // for negatives as well: x = 0 scans chunks -5 to 5, and -1 >> 4 = -1.
        for (int cx = (this.pos.getX() - CORNER_RANGE) >> 4; cx <= (this.pos.getX() + CORNER_RANGE) >> 4; ++cx) {
            for (int cz = (this.pos.getZ() - CORNER_RANGE) >> 4; cz <= (this.pos.getZ() + CORNER_RANGE) >> 4; ++cz) {
                // Chunks that fail this check are skipped, so corners in them do not count.
                if (!this.world.isPositionSafe(cx, cz, false)) {
                    continue;
                }
                for (TileEntity tileEntity : this.world.getChunk(cx, cz).getTileEntityMap().values()) {
                    if (!(tileEntity instanceof WorldSettings) || !this.key.equals(((WorldSettings) tileEntity).key)) {
                        continue;
                    }
                    WorldSettings other = (WorldSettings) tileEntity;
                    BlockPos2 at = other.getPos();
                    // The chunk scan takes whole chunks and every height, so each block is checked
                    // again against the range on all three axes.
                    if (Math.abs(at.getX() - this.pos.getX()) > CORNER_RANGE || Math.abs(at.getY() - this.pos.getY()) > CORNER_RANGE || Math.abs(at.getZ() - this.pos.getZ()) > CORNER_RANGE) {
                        continue;
                    }
                    // Blocks the predicate accepts widen the box; of the others, a saving block
                    // becomes the target, and the last one found wins.
                    if (isCorner.apply(other)) {
                        minX = Math.min(minX, at.getX());
                        minY = Math.min(minY, at.getY());
                        minZ = Math.min(minZ, at.getZ());
                        maxX = Math.max(maxX, at.getX());
                        maxY = Math.max(maxY, at.getY());
                        maxZ = Math.max(maxZ, at.getZ());
                    } else if (other.type == WorldType.SAVE) {
                        saver = other;
                    }
                }
            }
        }
        // the box lies between the corners, without them
        if (saver == null || maxX - minX < 2 || maxY - minY < 2 || maxZ - minZ < 2) {
            return false;
        }
        // The box lies strictly inside the corners: corners at x = 10 and x = 14 give x = 11 to
        // 13, size 3. The offset is measured from the saving block, not from this one.
        saver.offset = new BlockPos2(minX + 1 - saver.pos.getX(), minY + 1 - saver.pos.getY(), minZ + 1 - saver.pos.getZ());
        saver.size = new BlockPos2(maxX - minX - 1, maxY - minY - 1, maxZ - minZ - 1);
        // The saving block is marked changed so its new offset and size are written with it.
        saver.markDirty();
        return true;
    }

    @Override
    public void readFromNBT(NbtCompound compound) {
        super.readFromNBT(compound);
        this.key = compound.getString("key");
        this.author = compound.getString("author");
        // The mode is stored by ordinal; an unknown value reads back as SAVE.
        this.type = WorldType.fromMeta(compound.getInteger("type"));
        this.active = compound.getBoolean("active");
        this.offset = new BlockPos2(compound.getInteger("offsetX"), compound.getInteger("offsetY"), compound.getInteger("offsetZ"));
        this.size = new BlockPos2(compound.getInteger("sizeX"), compound.getInteger("sizeY"), compound.getInteger("sizeZ"));
    }

    @Override
    public NbtCompound writeToNBT(NbtCompound compound) {
        super.writeToNBT(compound);
        compound.setString("key", this.key);
        compound.setString("author", this.author);
        // Storing the ordinal means reordering the enum changes the mode of saved blocks.
        compound.setInteger("type", this.type.getMeta());
        compound.setBoolean("active", this.active);
        compound.setInteger("offsetX", this.offset.getX());
        compound.setInteger("offsetY", this.offset.getY());
        compound.setInteger("offsetZ", this.offset.getZ());
        compound.setInteger("sizeX", this.size.getX());
        compound.setInteger("sizeY", this.size.getY());
        compound.setInteger("sizeZ", this.size.getZ());
        return compound;
    }
}
