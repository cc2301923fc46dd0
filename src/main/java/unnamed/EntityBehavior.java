/*
 * Contract for querying an entity's state and its relation to blocks at a given position. It
 * covers status flags such as alive, removed, burning, sneaking or flying, and per-position costs,
 * capacities, targets and face shapes. It also covers rotating or mirroring a block state and
 * looking up or applying bounding boxes. Each position-based method takes the world context and
 * position as arguments, so the interface holds no position of its own.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public interface EntityBehavior {
    boolean isSubmerged();

    boolean isAlive();

    boolean isRemoved();

    boolean isVisible();

    PushReaction getState();

    boolean isTamed();

    boolean isBurning();

    boolean isSneaking();

    float getSpeed();

    Vec3 getPosition(ItemInventory world, BlockPos2 pos);

    float getDistanceTo(EntityPlayer player, World world, BlockPos2 pos);

    BlockBehavior getBehavior();

    AsyncResult getMovement();

    BlockState getBlockState(ItemInventory world, BlockPos2 pos);

    int getCost(ItemInventory world, BlockPos2 pos);

    int getCapacity(ItemInventory world, BlockPos2 pos, Direction2 facing);

    int getCostAt(ItemInventory world, BlockPos2 pos, Direction2 facing);

    ColorPalette findTarget(ItemInventory world, BlockPos2 pos);

    BlockFaceShape lookupTarget(ItemInventory world, BlockPos2 pos, Direction2 facing);

    boolean canStand(ItemInventory world, BlockPos2 pos, Direction2 facing);

    int getCostFor(World world, BlockPos2 pos);

    float getDistance(World world, BlockPos2 pos);

    BoundingBox resolve(World world, BlockPos2 pos);

    boolean isPassable();

    int getPriority();

    boolean isSwimming();

    boolean isOnGround();

    boolean isFlying();

    boolean canSee(Entity2 entity);

    BlockState evaluate(Direction rotation);

    BlockState evaluate(Mirror mirror);

    int getLevel();

    boolean isClimbing();

    BoundingBox computeOffer(ItemInventory context, BlockPos2 pos);

    /**
     * May return null, unlike computeOffer, so callers must check the result before using it.
     */
    @Nullable
    BoundingBox findOffer(ItemInventory context, BlockPos2 pos);

    /**
     * The entity argument may be null, and contexts is a raw List whose element type the interface
     * does not fix.
     */
    void applyOffer(World world, BlockPos2 pos, BoundingBox box, List contexts, @Nullable Entity2 entity, boolean flag);

    AiContext buildShape(World world, BlockPos2 pos, Vec3 eye, Vec3 end);

}
