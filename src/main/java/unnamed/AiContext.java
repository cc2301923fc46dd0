package unnamed;

import javax.annotation.Nullable;

/**
 * Where a traced ray met something: the face of a block or an entity, and the point where it met it.
 * The kind, the face and the entity each stand under the names that the callers read.
 */
public class AiContext {
    /**
     * type, typeOfHit and hand always hold the same value. So do sideHit and side, and so do the
     * four entity fields; any of these names reads the same.
     */
    public final HitType type;
    public final HitType typeOfHit;
    public final HitType hand;
    public final Vec3 hitVec;
    @Nullable
    public final Direction sideHit;
    @Nullable
    public final Direction side;
    @Nullable
    public final Entity2 entityHit;
    @Nullable
    public final Entity2 hitEntity;
    @Nullable
    public final Entity2 target;
    @Nullable
    public final Entity2 entity;
    private final BlockPos blockPos;

    public AiContext(HitType type, Vec3 hitVec, @Nullable Direction side, BlockPos blockPos, @Nullable Entity2 entity) {
        this.type = type;
        this.typeOfHit = type;
        this.hand = type;
        this.hitVec = hitVec;
        this.sideHit = side;
        this.side = side;
        this.blockPos = blockPos;
        this.entityHit = entity;
        this.hitEntity = entity;
        this.target = entity;
        this.entity = entity;
    }

    /** The ray met the block at the position, on the face, at the point. */
    public AiContext(Vec3 hitVec, Direction side, BlockPos blockPos) {
        this(HitType.BLOCK, hitVec, side, blockPos, null);
    }

    /** The ray met the box of a block, on the face, at the point; the block is not known yet. */
    public AiContext(Vec3 hitVec, Direction side) {
        // The position is BlockPos.ORIGIN, so getBlockPos does not give the block that was met.
        this(HitType.BLOCK, hitVec, side, BlockPos.ORIGIN, null);
    }

    /** The ray met the entity, at the point. */
    public AiContext(Entity2 entity, Vec3 hitVec) {
        // Entity hits have no face, and their position is the entity's position.
        this(HitType.ENTITY, hitVec, null, new BlockPos(entity.posX, entity.posY, entity.posZ), entity);
    }

    /** The ray met the entity; the point taken is where the entity stands. */
    public AiContext(Entity2 entity) {
        this(entity, new Vec3(entity.posX, entity.posY, entity.posZ));
    }

    public BlockPos getBlockPos() {
        return this.blockPos;
    }
}
