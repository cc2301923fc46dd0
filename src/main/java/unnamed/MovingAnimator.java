/*
 * Animates a block that a piston is moving. Each call to onTick copies progress into lastProgress
 * and, on the path taken when Flags.isActive() is false, adds 0.5 to progress. Before storing the
 * new value it calls moveEntities to shove entities out of the space the block is about to sweep.
 * On the tick after progress reaches 1, it removes this tile and puts pistonState back at pos.
 * Rendering and collision share the two progress fields: computeOffset blends them, invertProgress
 * turns a progress into a signed shift along shape, and getBoundingBox, offsetBox and
 * gatherEntities apply that shift. The thread-local threadedCurrent is set around each entity.move
 * so gatherEntities can see which push is running. Save data uses keys produced by lookupString
 * from tables the static initializer fills.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Holds one moving block between ticks. The no-argument constructor leaves pistonState and shape
 * null, so readAdditionalSaveData must fill them before any getter, tick or collision method that
 * dereferences them is called.
 */
public class MovingAnimator
extends TileEntity
implements Container {
    /**
     * The block state being carried. It is placed back into the world when the move ends, and it
     * supplies the collision shape unless getMovementState or gatherEntities swaps in a piston
     * head.
     */
    private BlockState pistonState;
    /**
     * Facing of the move. Its unit offsets scale every shift. moveEntities pushes along it when
     * extending and along its opposite when retracting.
     */
    private Direction2 shape;
    /**
     * Selects the shift formula in invertProgress: a range from -1 to 0 along shape when true,
     * from 1 down to 0 when false.
     */
    private boolean extending;
    /**
     * When set, gatherEntities collides against a piston head instead of pistonState. When set
     * while retracting, getMovementState also uses a head, gatherEntities adds the extended base,
     * and moveEntities follows each push with pushEntity.
     */
    private boolean sticky;
    /**
     * Push direction currently running on this thread, or null otherwise. moveEntities and
     * pushEntity set it only for the duration of entity.move, and gatherEntities compares it with
     * this block's travel direction.
     */
    private static final ThreadLocal<Direction2> threadedCurrent;
    /**
     * Current progress, from 0 toward 1. On the normal path onTick adds 0.5 per call and clamps it
     * at 1.
     */
    private float progress;
    /**
     * Progress at the start of the current tick; onTick copies it from progress before anything
     * else. Once it is 1 or more, the next onTick finishes the move.
     */
    private float lastProgress;
    /**
     * Packed key strings from the static initializer. lookupString decodes one slot the first time
     * that slot is requested.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings. A null slot means that key has not been produced yet.
     */
    private static final String[] decodedStrings;

    /**
     * Every field keeps its default here, so the carried state and facing only exist after
     * readAdditionalSaveData.
     */
    public MovingAnimator() {
    }

    /**
     * Progress and lastProgress both start at 0, so the first onTick advances to 0.5 and pushes
     * entities across that first half block.
     */
    public MovingAnimator(BlockState pistonState, Direction2 shape, boolean extending, boolean sticky) {
        this.pistonState = pistonState;
        this.shape = shape;
        this.extending = extending;
        this.sticky = sticky;
    }

    public BlockState getPistonState() {
        return this.pistonState;
    }

    @Override
    public NbtCompound writeToNbt() {
        // Starts from an empty compound, so the result holds only what writeAdditionalSaveData and
        // its superclass put in.
        return this.writeAdditionalSaveData(new NbtCompound());
    }

    @Override
    public int getMetadata() {
        // Always 0 for this tile, whatever block it carries. The carried block's own meta is saved
        // separately in writeAdditionalSaveData.
        return 0;
    }

    public boolean isExtending() {
        return this.extending;
    }

    public Direction2 getShape() {
        return this.shape;
    }

    public boolean isSticky() {
        return this.sticky;
    }

    /**
     * Blends lastProgress toward progress by fraction. Fraction is capped at 1 and has no lower
     * bound. Example: lastProgress 0.5, progress 1.0 and fraction 0.5 give 0.5 + 0.5 * 0.5 = 0.75;
     * fraction 1.4 is treated as 1 and gives 1.0.
     */
    public float computeOffset(float fraction) {
        if (Flags.isActive()) {
            // With the flag set this branch never returns.
            fraction += 1.0f;
            while (true) {
                fraction = this.lastProgress + (this.progress - this.lastProgress) * fraction;
            }
        }
        // The cap keeps the result from running past progress when a caller asks for a point
        // beyond the current tick.
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        return this.lastProgress + (this.progress - this.lastProgress) * fraction;
    }

    /**
     * X offset used for drawing: the blended progress becomes a signed shift via invertProgress
     * and is scaled by shape's X unit offset. Example: extending, blended progress 0.25 and an X
     * offset of 1 give 1 * (0.25 - 1) = -0.75, three quarters of a block behind pos.
     */
    public float getOffsetX(float fraction) {
        return this.shape.getXOffset() * this.invertProgress(this.computeOffset(fraction));
    }

    /**
     * Same calculation as getOffsetX, scaled by shape's Y unit offset.
     */
    public float getOffsetY(float fraction) {
        return this.shape.getYOffset() * this.invertProgress(this.computeOffset(fraction));
    }

    /**
     * Same calculation as getOffsetX, scaled by shape's Z unit offset.
     */
    public float getOffsetZ(float fraction) {
        return this.shape.getZOffset() * this.invertProgress(this.computeOffset(fraction));
    }

    /**
     * Turns a progress into a shift in block lengths along shape. Extending gives value - 1,
     * running from -1 at the start to 0 at the end. Retracting gives 1 - value, running from 1
     * down to 0. Example: value 0.5 gives -0.5 when extending and 0.5 when retracting.
     */
    private float invertProgress(float value) {
        return this.extending ? value - 1.0f : 1.0f - value;
    }

    /**
     * Covers everything the block occupies during the current tick by uniting its box at progress
     * with its box at lastProgress. When the two values are equal, both halves are the same box.
     */
    public BoundingBox getBoundingBox(ItemInventory blockView, BlockPos2 blockPos) {
        return this.getBoundingBoxAt(blockView, blockPos, this.progress).union(this.getBoundingBoxAt(blockView, blockPos, this.lastProgress));
    }

    /**
     * Takes the collision box of the state chosen by getMovementState at blockPos and slides it by
     * invertProgress(value) along shape. Example: retracting with value 0.25 moves the box 0.75 of
     * a block along shape.
     */
    public BoundingBox getBoundingBoxAt(ItemInventory blockView, BlockPos2 blockPos, float value) {
        float shift = this.invertProgress(value);
        BlockState blockState = this.getMovementState();
        return blockState.getCollisionBox(blockView, blockPos).offset(shift * this.shape.getXOffset(), shift * this.shape.getYOffset(), shift * this.shape.getZOffset());
    }

    /**
     * Chooses whose shape moves. A retracting sticky move uses the default piston head, given the
     * piston type (sticky or default) from pistonState's block and pistonState's FACING. Any other
     * case returns pistonState unchanged. With Flags active, pistonState itself receives those two
     * properties.
     */
    private BlockState getMovementState() {
        boolean flag = Flags.isActive();
        BlockState blockState;
        if (flag) {
            blockState = this.pistonState;
        } else if (!this.isExtending() && this.isSticky()) {
            blockState = BlockTypes.PISTON_HEAD.getDefaultState();
        } else {
            return this.pistonState;
        }
        // Copying the type and facing makes the head's shape match the piston it belongs to. This
        // requires pistonState to carry SpecialBlock.FACING.
        return blockState.withProperty(BlockProperties.TYPE, this.pistonState.getBlock() == BlockTypes.STICKY_PISTON ? BlendMode.STICKY : BlendMode.DEFAULT).withProperty(BlockProperties.FACING, this.pistonState.getValue(SpecialBlock.FACING));
    }

    /**
     * Pushes entities out of the space the block sweeps as progress goes to target. The shape's
     * boxes are gathered block-relative, their union is placed at the current shift, and a slab
     * delta thick ahead of it finds candidates. Each candidate that does not ignore pushes is
     * moved by its deepest overlap with any swept box, capped at delta, plus 0.01. Over slime, the
     * entity's motion on the push axis is also set.
     */
    private void moveEntities(float target) {
        boolean flag = Flags.isActive();
        // Extending pushes along shape. Retracting pushes along the opposite, which is the way the
        // block is then travelling.
        Direction2 direction = flag || this.extending ? this.shape : this.shape.getOpposite();
        // Length of this tick's step. On onTick's normal path, next is always progress + 0.5, so
        // delta is always 0.5 there.
        double delta = target - this.progress;
        // Left empty when Flags is active because the gathering below is skipped; unionBounds then
        // returns the unit cube.
        List<BoundingBox> boxes = Lists.newArrayList();
        if (!flag) {
            // Boxes are collected for a unit box at the origin so they stay relative to the block;
            // offsetBox moves them to pos plus the shift later. A shape with no collision boxes
            // cannot touch anything, hence the early return.
            this.getMovementState().addCollisionBoxes(this.world, BlockPos2.ORIGIN, new BoundingBox(BlockPos2.ORIGIN), boxes, null, true);
            if (boxes.isEmpty()) {
                return;
            }
        }
        // One box around all parts narrows the entity query. With Flags.isEnabled() true it always
        // encloses the unit cube.
        BoundingBox area = this.offsetBox(this.unionBounds(boxes));
        // The query spans the block's current space and the slab it is about to enter, so an
        // entity touching either one is examined.
        List<Entity2> entities = this.world.getEntitiesInBox(null, this.expandBox(area, direction, delta).union(area));
        if (entities.isEmpty()) {
            return;
        }
        // Slime launches entities as well as moving them: the push-axis component of their motion
        // becomes the direction's unit offset.
        boolean slime = this.pistonState.getBlock() == BlockTypes.SLIME;
        if (flag) {
            // With the flag set this branch never returns.
            Entity2 entity = entities.get(0);
            if (slime) {
                entity.motionX = direction.getXOffset();
            }
            while (true) {
                entity.motionY = direction.getYOffset();
                entity.motionZ = direction.getZOffset();
            }
        }
        for (int i = 0; i < entities.size(); ++i) {
            Entity2 entity = entities.get(i);
            // Entities with push reaction IGNORE are neither launched nor moved.
            if (entity.getPushReaction() == PushReaction.IGNORE) continue;
            if (slime) {
                // Only the push-axis component is overwritten; motion on the other two axes is
                // kept.
                switch (direction.getAxis()) {
                    case X: {
                        entity.motionX = direction.getXOffset();
                        break;
                    }
                    case Y: {
                        entity.motionY = direction.getYOffset();
                        break;
                    }
                    case Z: {
                        entity.motionZ = direction.getZOffset();
                        break;
                    }
                }
            }
            // Largest depth, along the push direction, by which any swept box reaches into the
            // entity. Boxes that do not touch the entity add nothing.
            double distance = 0.0;
            for (int j = 0; j < boxes.size(); ++j) {
                // Each part box is placed at the current shift and replaced by the slab it sweeps
                // this tick, so depth is measured only against space the block is entering.
                BoundingBox movedBox = this.expandBox(this.offsetBox(boxes.get(j)), direction, delta);
                BoundingBox entityBox = entity.getBox();
                if (!movedBox.intersects(entityBox)) continue;
                distance = Math.max(distance, this.axisDistance(movedBox, direction, entityBox));
                // No box can require more than delta, because the move is capped at delta below,
                // so the search stops early.
                if (distance >= delta) break;
            }
            // A depth of zero or less means the entity only touches the block's side, so it stays
            // put.
            if (distance <= 0.0) continue;
            // Example: depth 0.3 with delta 0.5 moves the entity 0.31; depth 0.7 is capped to 0.5
            // and moves it 0.51. The added 0.01 leaves a small gap beyond the moving face.
            distance = Math.min(distance, delta) + 0.01;
            // Marks the push direction for collision queries made during this move. It is cleared
            // immediately afterwards, so later queries on this thread see no push.
            MovingAnimator.threadedCurrent.set(direction);
            entity.move(DamageSource.PISTON, distance * direction.getXOffset(), distance * direction.getYOffset(), distance * direction.getZOffset());
            MovingAnimator.threadedCurrent.set(null);
            // A retracting sticky move also moves entities still overlapping the block space at
            // pos back out of it, in pushEntity.
            if (!this.extending && this.sticky) {
                this.pushEntity(entity, direction, delta);
            }
        }
    }

    /**
     * Bounds all boxes together with the unit cube, because each extreme starts at 0 or 1.
     * Example: (0,0,0)-(1,0.25,1) and (0,0,0)-(1,1,0.5) give (0,0,0)-(1,1,1). An empty list gives
     * the unit cube. With Flags.isEnabled() false, a non-empty list returns its first box as it
     * is.
     */
    private BoundingBox unionBounds(List list) {
        double minX = 0.0;
        boolean enabled = Flags.isEnabled();
        double minY = 0.0;
        double minZ = 0.0;
        double maxX = 1.0;
        double maxY = 1.0;
        double maxZ = 1.0;
        for (BoundingBox boundingBox : (List<BoundingBox>) list) {
            minX = Math.min(boundingBox.minX, minX);
            minY = Math.min(boundingBox.minY, minY);
            minZ = Math.min(boundingBox.minZ, minZ);
            maxX = Math.max(boundingBox.maxX, maxX);
            maxY = Math.max(boundingBox.maxY, maxY);
            if (!enabled) {
                return boundingBox;
            }
            maxZ = Math.max(boundingBox.maxZ, maxZ);
        }
        return new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Sends the depth calculation to the helper for the direction's axis. Any axis other than X or
     * Z falls through to the Y helper.
     */
    private double axisDistance(BoundingBox boundingBox, Direction2 direction, BoundingBox other) {
        switch (direction.getAxis()) {
            case X: {
                return MovingAnimator.distanceX(boundingBox, direction, other);
            }
            case Z: {
                return MovingAnimator.distanceZ(boundingBox, direction, other);
            }
        }
        return MovingAnimator.distanceY(boundingBox, direction, other);
    }

    /**
     * Places a block-relative box in the world: offset by pos plus the current shift along shape,
     * from invertProgress(progress). Example: pos x 10, extending at progress 0.5, X offset 1
     * gives an X shift of 10 + (0.5 - 1) = 9.5.
     */
    private BoundingBox offsetBox(BoundingBox boundingBox) {
        double shift = this.invertProgress(this.progress);
        return boundingBox.offset(this.pos.getX() + shift * this.shape.getXOffset(), this.pos.getY() + shift * this.shape.getYOffset(), this.pos.getZ() + shift * this.shape.getZOffset());
    }

    /**
     * Returns the slab |delta| thick just beyond the face of the box that points along direction,
     * which is the space that face sweeps. The axis direction's offset gives amount its sign so
     * the slab lies outward. Example: delta 0.5 with offset +1 gives low 0 and high 0.5, so an
     * EAST slab runs from maxX to maxX + 0.5. With offset -1, a WEST slab runs from minX - 0.5 to
     * minX.
     */
    private BoundingBox expandBox(BoundingBox boundingBox, Direction2 direction, double delta) {
        double amount = delta * direction.getAxisDirection().getOffset();
        double low = Math.min(amount, 0.0);
        double high = Math.max(amount, 0.0);
        // Each case keeps the two cross axes of the box and replaces the push axis with the slab.
        // The default case handles any remaining direction by sweeping above maxY.
        switch (direction) {
            case WEST: {
                return new BoundingBox(boundingBox.minX + low, boundingBox.minY, boundingBox.minZ, boundingBox.minX + high, boundingBox.maxY, boundingBox.maxZ);
            }
            case EAST: {
                return new BoundingBox(boundingBox.maxX + low, boundingBox.minY, boundingBox.minZ, boundingBox.maxX + high, boundingBox.maxY, boundingBox.maxZ);
            }
            case DOWN: {
                return new BoundingBox(boundingBox.minX, boundingBox.minY + low, boundingBox.minZ, boundingBox.maxX, boundingBox.minY + high, boundingBox.maxZ);
            }
            case NORTH: {
                return new BoundingBox(boundingBox.minX, boundingBox.minY, boundingBox.minZ + low, boundingBox.maxX, boundingBox.maxY, boundingBox.minZ + high);
            }
            case SOUTH: {
                return new BoundingBox(boundingBox.minX, boundingBox.minY, boundingBox.maxZ + low, boundingBox.maxX, boundingBox.maxY, boundingBox.maxZ + high);
            }
            default: {
                return new BoundingBox(boundingBox.minX, boundingBox.maxY + low, boundingBox.minZ, boundingBox.maxX, boundingBox.maxY + high, boundingBox.maxZ);
            }
        }
    }

    /**
     * Moves an entity that overlaps the unit block space at pos out of it, against direction.
     * distance is how far the whole entity must move to clear the block's far face; overlap is the
     * same measure for only the overlapping part. With Flags.isEnabled() true, the entity moves
     * only when the two agree within 0.01, by at most delta plus 0.01. Otherwise it moves by their
     * difference plus 0.01.
     */
    private void pushEntity(Entity2 entity, Direction2 direction, double delta) {
        boolean enabled = Flags.isEnabled();
        BoundingBox entityBox = entity.getBox();
        BoundingBox blockBox = Block.FULL_BOX.offsetByPos(this.pos);
        // An entity that no longer overlaps the block space at pos is left alone.
        if (!entityBox.intersects(blockBox)) return;
        Direction2 opposite = direction.getOpposite();
        double distance = this.axisDistance(blockBox, opposite, entityBox) + 0.01;
        double overlap = this.axisDistance(blockBox, opposite, entityBox.intersect(blockBox)) + 0.01;
        if (enabled) {
            // Example along +X, block 0..1: an entity with minX 0.4 gives distance 0.61 and
            // overlap 0.61, so they agree, and it moves min(0.61, 0.5) + 0.01 = 0.51. An entity
            // starting before the block's min face gives unequal values, and nothing moves.
            if (!(Math.abs(distance - overlap) < 0.01)) return;
            distance = Math.min(distance, delta) + 0.01;
        } else {
            // Example along +X, block 0..1, entity minX -0.3: distance 1.31, overlap 1.01, so the
            // entity moves 0.3 + 0.01 = 0.31.
            distance = Math.abs(distance - overlap) + 0.01;
        }
        // The thread-local holds the push direction, not the direction of this move, while the
        // entity moves.
        MovingAnimator.threadedCurrent.set(direction);
        entity.move(DamageSource.PISTON, distance * opposite.getXOffset(), distance * opposite.getYOffset(), distance * opposite.getZOffset());
        MovingAnimator.threadedCurrent.set(null);
    }

    /**
     * Depth along X. For a positive direction it is how far other must move forward to clear
     * boundingBox's max face. Otherwise it is how far other's max face reaches past boundingBox's
     * min face. Example: maxX 2.0 against other minX 1.7 gives 0.3.
     */
    private static double distanceX(BoundingBox boundingBox, Direction2 direction, BoundingBox other) {
        if (direction.getAxisDirection() != PlacementRule2.POSITIVE) return other.maxX - boundingBox.minX;
        return boundingBox.maxX - other.minX;
    }

    /**
     * Y counterpart of distanceX, with the same sign rule.
     */
    private static double distanceY(BoundingBox boundingBox, Direction2 direction, BoundingBox other) {
        if (direction.getAxisDirection() != PlacementRule2.POSITIVE) return other.maxY - boundingBox.minY;
        return boundingBox.maxY - other.minY;
    }

    /**
     * Z counterpart of distanceX, with the same sign rule.
     */
    private static double distanceZ(BoundingBox boundingBox, Direction2 direction, BoundingBox other) {
        if (direction.getAxisDirection() != PlacementRule2.POSITIVE) return other.maxZ - boundingBox.minZ;
        return boundingBox.maxZ - other.minZ;
    }

    /**
     * Ends the move immediately. When lastProgress is below 1 and a world is set, both progress
     * values jump to 1 and the tile is removed and invalidated. pistonState goes back only if pos
     * still holds the moving piston, and neighbours are told only after that placement. A call
     * with lastProgress already at 1 or more does nothing and leaves completion to onTick.
     */
    public void tickMovement() {
        if (!Flags.isActive()) {
            if (!(this.lastProgress < 1.0f)) return;
            if (this.world == null) return;
            this.progress = 1.0f;
            this.lastProgress = this.progress;
            this.world.removeTileEntity(this.pos);
            this.invalidate();
            // If something else has replaced the moving block, it is kept and no neighbour update
            // is sent.
            if (this.world.getBlockState(this.pos).getBlock() != BlockTypes.MOVING_PISTON) return;
            this.world.setBlockState(this.pos, this.pistonState, 3);
        }
        this.world.neighborChanged(this.pos, this.pistonState.getBlock(), this.pos);
    }

    /**
     * Advances the move by one tick. Copying progress into lastProgress first means a move that
     * reached 1 on the previous call completes now. Otherwise entities are pushed for a 0.5 step,
     * then progress takes the new value and is clamped at 1. Example from 0: the first call gives
     * 0.5, the second 1.0, and the third places the block.
     */
    @Override
    public void onTick() {
        this.lastProgress = this.progress;
        boolean flag = Flags.isActive();
        float next;
        if (flag) {
            next = this.lastProgress + 1.0f;
        } else {
            // Because this test reads lastProgress, the block rests at full progress for one whole
            // tick before the real block returns.
            if (this.lastProgress >= 1.0f) {
                this.world.removeTileEntity(this.pos);
                this.invalidate();
                if (this.world.getBlockState(this.pos).getBlock() != BlockTypes.MOVING_PISTON) return;
                this.world.setBlockState(this.pos, this.pistonState, 3);
                this.world.neighborChanged(this.pos, this.pistonState.getBlock(), this.pos);
                return;
            }
            next = this.progress + 0.5f;
        }
        // Entities are pushed while progress still holds the old value, because moveEntities
        // computes delta and places boxes from it. Assigning progress first would make delta zero.
        this.moveEntities(next);
        this.progress = next;
        if (flag) {
            this.world.neighborChanged(this.pos, this.pistonState.getBlock(), this.pos);
            return;
        }
        // Clamping keeps a loaded value such as 0.8 from ending at 1.3. invertProgress would
        // otherwise shift the block past its final place.
        if (this.progress >= 1.0f) {
            this.progress = 1.0f;
        }
    }

    public static void registerFixers(Registry2 dataFixer) {
    }

    /**
     * Rebuilds the tile from saved data: block id plus meta give pistonState, an index gives
     * shape, and one float sets both progress fields. Each lookupString id and key pair must stay
     * exactly as in writeAdditionalSaveData, because each pair selects and decodes one stored key.
     */
    @Override
    public void readAdditionalSaveData(NbtCompound compoundTag) {
        super.readAdditionalSaveData(compoundTag);
        this.pistonState = Block.getBlockById(compoundTag.getInteger(MovingAnimator.lookupString(-31309, 31855))).getStateFromMeta(compoundTag.getInteger(MovingAnimator.lookupString(-31311, -10363)));
        this.shape = Direction2.byIndex(compoundTag.getInteger(MovingAnimator.lookupString(-31305, -25914)));
        this.progress = compoundTag.getFloat(MovingAnimator.lookupString(-31306, 5133));
        // Only one progress value is saved. Setting both fields to it makes computeOffset return
        // that value for any fraction until the next tick.
        this.lastProgress = this.progress;
        this.extending = compoundTag.getBoolean(MovingAnimator.lookupString(-31310, 22732));
        this.sticky = compoundTag.getBoolean(MovingAnimator.lookupString(-31312, 21174));
    }

    /**
     * Stores the carried block as numeric id plus meta, shape by index, the two flags, and
     * lastProgress as the progress value.
     */
    @Override
    public NbtCompound writeAdditionalSaveData(NbtCompound compoundTag) {
        super.writeAdditionalSaveData(compoundTag);
        compoundTag.setInteger(MovingAnimator.lookupString(-31309, 31855), Block.getIdFromBlock(this.pistonState.getBlock()));
        compoundTag.setInteger(MovingAnimator.lookupString(-31311, -10363), this.pistonState.getBlock().getMetaFromState(this.pistonState));
        compoundTag.setInteger(MovingAnimator.lookupString(-31305, -25914), this.shape.getIndex());
        // lastProgress is written rather than progress, so a save records where the current tick
        // started; reading loads it into both fields.
        compoundTag.setFloat(MovingAnimator.lookupString(-31306, 5133), this.lastProgress);
        compoundTag.setBoolean(MovingAnimator.lookupString(-31310, 22732), this.extending);
        compoundTag.setBoolean(MovingAnimator.lookupString(-31312, 21174), this.sticky);
        return compoundTag;
    }

    /**
     * Appends the moving block's collision boxes that meet boundingBox to list, in world space. A
     * retracting sticky move first adds the boxes of the base with EXTENDED true. While progress
     * is below 1 and this thread's push direction equals the block's travel direction, nothing
     * else is added. Otherwise the moving part's boxes are found with a query box shifted back by
     * the current offset, and only those new entries are shifted forward.
     */
    public void gatherEntities(World world, BlockPos2 blockPos, BoundingBox boundingBox, List list, @Nullable Entity2 entity) {
        if (Flags.isActive()) {
            // With the flag set this object is taken for a direction, which cannot succeed.
            throw new ClassCastException();
        }
        if (!this.extending && this.sticky) {
            this.pistonState.withProperty(SpecialBlock.EXTENDED, true).addCollisionBoxes(world, blockPos, boundingBox, list, entity, false);
        }
        Direction2 current = MovingAnimator.threadedCurrent.get();
        if (this.progress < 1.0f) {
            Direction2 direction = this.extending ? this.shape : this.shape.getOpposite();
            if (current == direction) return;
        }
        // Records where this call's entries begin, so the shift below leaves earlier entries,
        // including the extended base, untouched.
        int start = list.size();
        BlockState blockState;
        if (this.isSticky()) {
            // Sticky moves collide as a piston head facing shape. Example for extending: at
            // progress 0.5, 1 - 0.5 < 0.25 is false, so SHORT is true; at progress 0.8, 0.2 < 0.25
            // is true, so SHORT is false. Retracting gives the opposite results.
            blockState = BlockTypes.PISTON_HEAD.getDefaultState().withProperty(BlockProperties.FACING, this.shape).withProperty(BlockProperties.SHORT, this.extending != (1.0f - this.progress < 0.25f));
        } else {
            blockState = this.pistonState;
        }
        // The query box is moved by minus the offset so the shape can be tested at its resting
        // position. Results are then moved by plus the offset to where the block is drawn.
        float shift = this.invertProgress(this.progress);
        double dx = this.shape.getXOffset() * shift;
        double dy = this.shape.getYOffset() * shift;
        double dz = this.shape.getZOffset() * shift;
        blockState.addCollisionBoxes(world, blockPos, boundingBox.offset(-dx, -dy, -dz), list, entity, true);
        for (int i = start; i < list.size(); ++i) {
            list.set(i, ((BoundingBox) list.get(i)).offset(dx, dy, dz));
        }
    }

    /**
     * Returns the interned key for an id and key pair, decoding it on first use and caching it. id
     * selects the slot, and the first stored character's low byte selects a seed. The low and high
     * bytes of key, each minus the seed and wrapped into 0..255, start two running keys. Even
     * positions use one key and odd positions the other: each character is XORed with its key, and
     * the key is then updated from the result.
     */
    private static String lookupString(int id, int key) {
        // Only the low 16 bits after the XOR form the index, so id must map into 0..5. Any other
        // value indexes past the six-entry tables and throws ArrayIndexOutOfBoundsException.
        int index = (id ^ 0xFFFF85B2) & 0xFFFF;
        // A filled slot is returned as is, so a slot is decoded at most once. A later call with
        // the same id gets the cached string whatever key it passes.
        if (MovingAnimator.decodedStrings[index] == null) {
            char[] cArray = MovingAnimator.encodedStrings[index].toCharArray();
            int seed;
            // The low byte of the first character selects the seed. Cases 0 to 254 are listed, so
            // the default covers 255.
            switch (cArray[0] & 0xFF) {
                case 0: {
                    seed = 48;
                    break;
                }
                case 1: {
                    seed = 8;
                    break;
                }
                case 2: {
                    seed = 10;
                    break;
                }
                case 3: {
                    seed = 116;
                    break;
                }
                case 4: {
                    seed = 94;
                    break;
                }
                case 5: {
                    seed = 18;
                    break;
                }
                case 6: {
                    seed = 135;
                    break;
                }
                case 7: {
                    seed = 199;
                    break;
                }
                case 8: {
                    seed = 169;
                    break;
                }
                case 9: {
                    seed = 17;
                    break;
                }
                case 10: {
                    seed = 91;
                    break;
                }
                case 11: {
                    seed = 95;
                    break;
                }
                case 12: {
                    seed = 22;
                    break;
                }
                case 13: {
                    seed = 15;
                    break;
                }
                case 14: {
                    seed = 133;
                    break;
                }
                case 15: {
                    seed = 103;
                    break;
                }
                case 16: {
                    seed = 87;
                    break;
                }
                case 17: {
                    seed = 227;
                    break;
                }
                case 18: {
                    seed = 104;
                    break;
                }
                case 19: {
                    seed = 157;
                    break;
                }
                case 20: {
                    seed = 123;
                    break;
                }
                case 21: {
                    seed = 36;
                    break;
                }
                case 22: {
                    seed = 172;
                    break;
                }
                case 23: {
                    seed = 205;
                    break;
                }
                case 24: {
                    seed = 207;
                    break;
                }
                case 25: {
                    seed = 248;
                    break;
                }
                case 26: {
                    seed = 14;
                    break;
                }
                case 27: {
                    seed = 175;
                    break;
                }
                case 28: {
                    seed = 82;
                    break;
                }
                case 29: {
                    seed = 42;
                    break;
                }
                case 30: {
                    seed = 105;
                    break;
                }
                case 31: {
                    seed = 153;
                    break;
                }
                case 32: {
                    seed = 146;
                    break;
                }
                case 33: {
                    seed = 189;
                    break;
                }
                case 34: {
                    seed = 254;
                    break;
                }
                case 35: {
                    seed = 231;
                    break;
                }
                case 36: {
                    seed = 111;
                    break;
                }
                case 37: {
                    seed = 26;
                    break;
                }
                case 38: {
                    seed = 225;
                    break;
                }
                case 39: {
                    seed = 57;
                    break;
                }
                case 40: {
                    seed = 179;
                    break;
                }
                case 41: {
                    seed = 232;
                    break;
                }
                case 42: {
                    seed = 140;
                    break;
                }
                case 43: {
                    seed = 98;
                    break;
                }
                case 44: {
                    seed = 160;
                    break;
                }
                case 45: {
                    seed = 180;
                    break;
                }
                case 46: {
                    seed = 49;
                    break;
                }
                case 47: {
                    seed = 159;
                    break;
                }
                case 48: {
                    seed = 241;
                    break;
                }
                case 49: {
                    seed = 188;
                    break;
                }
                case 50: {
                    seed = 185;
                    break;
                }
                case 51: {
                    seed = 50;
                    break;
                }
                case 52: {
                    seed = 118;
                    break;
                }
                case 53: {
                    seed = 31;
                    break;
                }
                case 54: {
                    seed = 138;
                    break;
                }
                case 55: {
                    seed = 67;
                    break;
                }
                case 56: {
                    seed = 218;
                    break;
                }
                case 57: {
                    seed = 73;
                    break;
                }
                case 58: {
                    seed = 106;
                    break;
                }
                case 59: {
                    seed = 252;
                    break;
                }
                case 60: {
                    seed = 141;
                    break;
                }
                case 61: {
                    seed = 196;
                    break;
                }
                case 62: {
                    seed = 145;
                    break;
                }
                case 63: {
                    seed = 35;
                    break;
                }
                case 64: {
                    seed = 148;
                    break;
                }
                case 65: {
                    seed = 182;
                    break;
                }
                case 66: {
                    seed = 107;
                    break;
                }
                case 67: {
                    seed = 88;
                    break;
                }
                case 68: {
                    seed = 99;
                    break;
                }
                case 69: {
                    seed = 197;
                    break;
                }
                case 70: {
                    seed = 84;
                    break;
                }
                case 71: {
                    seed = 165;
                    break;
                }
                case 72: {
                    seed = 76;
                    break;
                }
                case 73: {
                    seed = 114;
                    break;
                }
                case 74: {
                    seed = 192;
                    break;
                }
                case 75: {
                    seed = 6;
                    break;
                }
                case 76: {
                    seed = 184;
                    break;
                }
                case 77: {
                    seed = 237;
                    break;
                }
                case 78: {
                    seed = 233;
                    break;
                }
                case 79: {
                    seed = 11;
                    break;
                }
                case 80: {
                    seed = 147;
                    break;
                }
                case 81: {
                    seed = 255;
                    break;
                }
                case 82: {
                    seed = 130;
                    break;
                }
                case 83: {
                    seed = 62;
                    break;
                }
                case 84: {
                    seed = 190;
                    break;
                }
                case 85: {
                    seed = 216;
                    break;
                }
                case 86: {
                    seed = 2;
                    break;
                }
                case 87: {
                    seed = 249;
                    break;
                }
                case 88: {
                    seed = 143;
                    break;
                }
                case 89: {
                    seed = 32;
                    break;
                }
                case 90: {
                    seed = 16;
                    break;
                }
                case 91: {
                    seed = 131;
                    break;
                }
                case 92: {
                    seed = 100;
                    break;
                }
                case 93: {
                    seed = 61;
                    break;
                }
                case 94: {
                    seed = 150;
                    break;
                }
                case 95: {
                    seed = 60;
                    break;
                }
                case 96: {
                    seed = 102;
                    break;
                }
                case 97: {
                    seed = 208;
                    break;
                }
                case 98: {
                    seed = 221;
                    break;
                }
                case 99: {
                    seed = 229;
                    break;
                }
                case 100: {
                    seed = 168;
                    break;
                }
                case 101: {
                    seed = 25;
                    break;
                }
                case 102: {
                    seed = 242;
                    break;
                }
                case 103: {
                    seed = 253;
                    break;
                }
                case 104: {
                    seed = 129;
                    break;
                }
                case 105: {
                    seed = 206;
                    break;
                }
                case 106: {
                    seed = 223;
                    break;
                }
                case 107: {
                    seed = 122;
                    break;
                }
                case 108: {
                    seed = 97;
                    break;
                }
                case 109: {
                    seed = 251;
                    break;
                }
                case 110: {
                    seed = 154;
                    break;
                }
                case 111: {
                    seed = 243;
                    break;
                }
                case 112: {
                    seed = 155;
                    break;
                }
                case 113: {
                    seed = 21;
                    break;
                }
                case 114: {
                    seed = 144;
                    break;
                }
                case 115: {
                    seed = 80;
                    break;
                }
                case 116: {
                    seed = 193;
                    break;
                }
                case 117: {
                    seed = 228;
                    break;
                }
                case 118: {
                    seed = 113;
                    break;
                }
                case 119: {
                    seed = 19;
                    break;
                }
                case 120: {
                    seed = 167;
                    break;
                }
                case 121: {
                    seed = 27;
                    break;
                }
                case 122: {
                    seed = 151;
                    break;
                }
                case 123: {
                    seed = 195;
                    break;
                }
                case 124: {
                    seed = 1;
                    break;
                }
                case 125: {
                    seed = 220;
                    break;
                }
                case 126: {
                    seed = 191;
                    break;
                }
                case 127: {
                    seed = 136;
                    break;
                }
                case 128: {
                    seed = 85;
                    break;
                }
                case 129: {
                    seed = 238;
                    break;
                }
                case 130: {
                    seed = 12;
                    break;
                }
                case 131: {
                    seed = 181;
                    break;
                }
                case 132: {
                    seed = 240;
                    break;
                }
                case 133: {
                    seed = 234;
                    break;
                }
                case 134: {
                    seed = 239;
                    break;
                }
                case 135: {
                    seed = 226;
                    break;
                }
                case 136: {
                    seed = 250;
                    break;
                }
                case 137: {
                    seed = 55;
                    break;
                }
                case 138: {
                    seed = 194;
                    break;
                }
                case 139: {
                    seed = 198;
                    break;
                }
                case 140: {
                    seed = 38;
                    break;
                }
                case 141: {
                    seed = 66;
                    break;
                }
                case 142: {
                    seed = 219;
                    break;
                }
                case 143: {
                    seed = 72;
                    break;
                }
                case 144: {
                    seed = 211;
                    break;
                }
                case 145: {
                    seed = 174;
                    break;
                }
                case 146: {
                    seed = 110;
                    break;
                }
                case 147: {
                    seed = 164;
                    break;
                }
                case 148: {
                    seed = 161;
                    break;
                }
                case 149: {
                    seed = 244;
                    break;
                }
                case 150: {
                    seed = 75;
                    break;
                }
                case 151: {
                    seed = 183;
                    break;
                }
                case 152: {
                    seed = 51;
                    break;
                }
                case 153: {
                    seed = 41;
                    break;
                }
                case 154: {
                    seed = 54;
                    break;
                }
                case 155: {
                    seed = 83;
                    break;
                }
                case 156: {
                    seed = 28;
                    break;
                }
                case 157: {
                    seed = 64;
                    break;
                }
                case 158: {
                    seed = 92;
                    break;
                }
                case 159: {
                    seed = 4;
                    break;
                }
                case 160: {
                    seed = 128;
                    break;
                }
                case 161: {
                    seed = 101;
                    break;
                }
                case 162: {
                    seed = 212;
                    break;
                }
                case 163: {
                    seed = 93;
                    break;
                }
                case 164: {
                    seed = 44;
                    break;
                }
                case 165: {
                    seed = 96;
                    break;
                }
                case 166: {
                    seed = 177;
                    break;
                }
                case 167: {
                    seed = 152;
                    break;
                }
                case 168: {
                    seed = 34;
                    break;
                }
                case 169: {
                    seed = 74;
                    break;
                }
                case 170: {
                    seed = 204;
                    break;
                }
                case 171: {
                    seed = 186;
                    break;
                }
                case 172: {
                    seed = 89;
                    break;
                }
                case 173: {
                    seed = 30;
                    break;
                }
                case 174: {
                    seed = 79;
                    break;
                }
                case 175: {
                    seed = 119;
                    break;
                }
                case 176: {
                    seed = 163;
                    break;
                }
                case 177: {
                    seed = 201;
                    break;
                }
                case 178: {
                    seed = 121;
                    break;
                }
                case 179: {
                    seed = 65;
                    break;
                }
                case 180: {
                    seed = 214;
                    break;
                }
                case 181: {
                    seed = 58;
                    break;
                }
                case 182: {
                    seed = 137;
                    break;
                }
                case 183: {
                    seed = 124;
                    break;
                }
                case 184: {
                    seed = 142;
                    break;
                }
                case 185: {
                    seed = 108;
                    break;
                }
                case 186: {
                    seed = 70;
                    break;
                }
                case 187: {
                    seed = 222;
                    break;
                }
                case 188: {
                    seed = 29;
                    break;
                }
                case 189: {
                    seed = 71;
                    break;
                }
                case 190: {
                    seed = 46;
                    break;
                }
                case 191: {
                    seed = 170;
                    break;
                }
                case 192: {
                    seed = 213;
                    break;
                }
                case 193: {
                    seed = 33;
                    break;
                }
                case 194: {
                    seed = 53;
                    break;
                }
                case 195: {
                    seed = 24;
                    break;
                }
                case 196: {
                    seed = 13;
                    break;
                }
                case 197: {
                    seed = 224;
                    break;
                }
                case 198: {
                    seed = 126;
                    break;
                }
                case 199: {
                    seed = 203;
                    break;
                }
                case 200: {
                    seed = 210;
                    break;
                }
                case 201: {
                    seed = 68;
                    break;
                }
                case 202: {
                    seed = 7;
                    break;
                }
                case 203: {
                    seed = 176;
                    break;
                }
                case 204: {
                    seed = 132;
                    break;
                }
                case 205: {
                    seed = 139;
                    break;
                }
                case 206: {
                    seed = 200;
                    break;
                }
                case 207: {
                    seed = 134;
                    break;
                }
                case 208: {
                    seed = 43;
                    break;
                }
                case 209: {
                    seed = 158;
                    break;
                }
                case 210: {
                    seed = 246;
                    break;
                }
                case 211: {
                    seed = 20;
                    break;
                }
                case 212: {
                    seed = 178;
                    break;
                }
                case 213: {
                    seed = 125;
                    break;
                }
                case 214: {
                    seed = 78;
                    break;
                }
                case 215: {
                    seed = 63;
                    break;
                }
                case 216: {
                    seed = 37;
                    break;
                }
                case 217: {
                    seed = 162;
                    break;
                }
                case 218: {
                    seed = 40;
                    break;
                }
                case 219: {
                    seed = 39;
                    break;
                }
                case 220: {
                    seed = 149;
                    break;
                }
                case 221: {
                    seed = 166;
                    break;
                }
                case 222: {
                    seed = 115;
                    break;
                }
                case 223: {
                    seed = 117;
                    break;
                }
                case 224: {
                    seed = 120;
                    break;
                }
                case 225: {
                    seed = 9;
                    break;
                }
                case 226: {
                    seed = 235;
                    break;
                }
                case 227: {
                    seed = 86;
                    break;
                }
                case 228: {
                    seed = 173;
                    break;
                }
                case 229: {
                    seed = 112;
                    break;
                }
                case 230: {
                    seed = 236;
                    break;
                }
                case 231: {
                    seed = 217;
                    break;
                }
                case 232: {
                    seed = 156;
                    break;
                }
                case 233: {
                    seed = 5;
                    break;
                }
                case 234: {
                    seed = 23;
                    break;
                }
                case 235: {
                    seed = 69;
                    break;
                }
                case 236: {
                    seed = 171;
                    break;
                }
                case 237: {
                    seed = 230;
                    break;
                }
                case 238: {
                    seed = 77;
                    break;
                }
                case 239: {
                    seed = 247;
                    break;
                }
                case 240: {
                    seed = 245;
                    break;
                }
                case 241: {
                    seed = 209;
                    break;
                }
                case 242: {
                    seed = 47;
                    break;
                }
                case 243: {
                    seed = 109;
                    break;
                }
                case 244: {
                    seed = 215;
                    break;
                }
                case 245: {
                    seed = 59;
                    break;
                }
                case 246: {
                    seed = 3;
                    break;
                }
                case 247: {
                    seed = 81;
                    break;
                }
                case 248: {
                    seed = 202;
                    break;
                }
                case 249: {
                    seed = 127;
                    break;
                }
                case 250: {
                    seed = 45;
                    break;
                }
                case 251: {
                    seed = 0;
                    break;
                }
                case 252: {
                    seed = 56;
                    break;
                }
                case 253: {
                    seed = 52;
                    break;
                }
                case 254: {
                    seed = 90;
                    break;
                }
                default: {
                    seed = 187;
                }
            }
            // Subtraction wrapped into 0..255. Example: a low byte of 200 and a seed of 210 give
            // -10, which becomes 246.
            int evenKey = (key & 0xFF) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The second byte of key, so only the low 16 bits of key matter.
            int oddKey = ((key & 0xFFFF) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < cArray.length; ++i) {
                if (i % 2 == 0) {
                    cArray[i] = (char) (cArray[i] ^ evenKey);
                    // The next key depends on the decoded character, so decoding must run from the
                    // start in order. (k >>> 3 | k << 5) & 0xFF rotates an 8-bit k right by 3; for
                    // example, 1 becomes 32.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ cArray[i]) & 0xFF;
                } else {
                    cArray[i] = (char) (cArray[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ cArray[i]) & 0xFF;
                }
            }
            // Interning makes the cached key the same String instance as any equal literal.
            MovingAnimator.decodedStrings[index] = new String(cArray).intern();
        }
        return MovingAnimator.decodedStrings[index];
    }

    static {
        // Unpacks the stored keys: two packed strings, each split into length-prefixed segments.
        String[] strings = new String[6];
        // Next free slot in strings. Each decoded segment fills one slot, and the array holds six.
        int stateIndex = 0;
        String string = "";
        int length = string.length();
        // Length of the first segment of the first packed string. Each later length is read from
        // the character that follows a segment.
        int segmentLength = 9;
        // Starts at -1 because the loop increments before reading, so the first segment begins at
        // 0. After each segment, the increment steps past that segment's length character.
        int position = -1;
        // XOR key for the first packed string. The second pass switches to 115.
        int key = 104;
        boolean secondPass = false;
        while (true) {
            ++position;
            char[] charArray = string.substring(position, position + segmentLength).toCharArray();
            int i = 0;
            do {
                int mask;
                // The mask cycles every seven characters, and each character is XORed with key ^
                // mask.
                switch (i % 7) {
                    case 0: {
                        mask = 71;
                        break;
                    }
                    case 1: {
                        mask = 2;
                        break;
                    }
                    case 2: {
                        mask = 43;
                        break;
                    }
                    case 3: {
                        mask = 126;
                        break;
                    }
                    case 4: {
                        mask = 125;
                        break;
                    }
                    case 5: {
                        mask = 71;
                        break;
                    }
                    default: {
                        mask = 81;
                    }
                }
                charArray[i] = (char) (charArray[i] ^ (key ^ mask));
                ++i;
            } while (i < charArray.length);
            strings[stateIndex++] = new String(charArray).intern();
            // When more input remains, position now sits on the next segment's length character,
            // which sets the next read size.
            if ((position += segmentLength) < length) {
                segmentLength = string.charAt(position);
                continue;
            }
            // The second packed string ending completes the table.
            if (secondPass) {
                break;
            }
            // Resets position, length, key and first segment length for the second packed string.
            string = "";
            length = string.length();
            segmentLength = 8;
            position = -1;
            key = 115;
            secondPass = true;
        }
        encodedStrings = strings;
        decodedStrings = new String[6];
        // The thread-local read and written by moveEntities, pushEntity and gatherEntities is
        // created here.
        threadedCurrent = new LocalValueHolder();
    }
}
