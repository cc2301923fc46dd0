/*
 * A knot entity pinned to the centre of a block that players click to tie their leashed mobs to
 * it. interact gathers every Entity3 within 7 blocks and either moves the player's leashes onto
 * the knot or, if there were none, removes the knot and, for a player allowed to build, frees
 * whatever was tied to it. spawnAt and findAt create or look up the knot for a block position, and
 * isOnRail reports whether a fence still holds it.
 */
package unnamed;

import java.util.List;

import javax.annotation.Nullable;

public class LeashKnotEntity
extends AbstractMinecart {
    public LeashKnotEntity(World world) {
        super(world);
    }

    /**
     * Centres the knot on the block and gives it a box 0.375 wide on x and z, reaching from 0.125
     * below to 0.375 above the centre.
     */
    public LeashKnotEntity(World world, BlockPos2 blockPos2) {
        super(world, blockPos2);
        this.setPosition((double)blockPos2.getX() + 0.5, (double)blockPos2.getY() + 0.5, (double)blockPos2.getZ() + 0.5);
        float f = 0.125f;
        float f2 = 0.1875f;
        float f3 = 0.25f;
        this.setEntityBoundingBox(new BoundingBox(this.posX - 0.1875, this.posY - 0.25 + 0.125, this.posZ - 0.1875, this.posX + 0.1875, this.posY + 0.25 + 0.125, this.posZ + 0.1875));
        this.forceSpawn = true;
    }

    @Override
    public void setPosition(double d, double d2, double d3) {
        // Snaps any coordinates to their block centre; floor rounds toward negative infinity, so
        // 3.7 becomes 3.5 and -0.2 becomes -0.5.
        super.setPosition((double)MathUtil2.floor(d) + 0.5, (double)MathUtil2.floor(d2) + 0.5, (double)MathUtil2.floor(d3) + 0.5);
    }

    @Override
    protected void updateBoundingBox() {
        // Recomputes the coordinates from the stored block position instead of resizing the box,
        // which keeps the knot at the block centre.
        this.posX = (double)this.position.getX() + 0.5;
        this.posY = (double)this.position.getY() + 0.5;
        this.posZ = (double)this.position.getZ() + 0.5;
    }

    @Override
    public void setRail(Direction direction2) {
    }

    @Override
    public int getWidthBlocks() {
        return 9;
    }

    @Override
    public int getDepthBlocks() {
        return 9;
    }

    @Override
    public float getEyeHeight() {
        return -0.0625f;
    }

    @Override
    public boolean isInRangeToRenderDist(double d) {
        return d < 1024.0;
    }

    @Override
    public void applyRailMotion(@Nullable Entity2 entity2) {
        // Only plays the break sound; nothing is removed or dropped here.
        this.playSound(SoundEvents.LEASH_KNOT_BREAK, 1.0f, 1.0f);
    }

    /**
     * Together with the empty NBT overrides below, this class writes and reads no fields of its
     * own.
     */
    public boolean shouldSaveToNBT(NbtCompound compoundTag2) {
        return false;
    }

    @Override
    public void writeEntityToNBT(NbtCompound compoundTag2) {
    }

    @Override
    public void readEntityFromNBT(NbtCompound compoundTag2) {
    }

    @Override
    public boolean interact(EntityPlayer entityPlayer, EnumHand enumHand) {
        // On the client the click counts as handled without changing any leash.
        if (this.world.isRemote) {
            return true;
        }
        boolean bl = false;
        double d = 7.0;
        // One list, covering 7 blocks on every axis, serves both loops, so the release pass sees
        // the same entities as the transfer pass.
        List<Entity3> list = this.world.getEntitiesWithinAABB(Entity3.class, new BoundingBox(this.posX - 7.0, this.posY - 7.0, this.posZ - 7.0, this.posX + 7.0, this.posY + 7.0, this.posZ + 7.0));
        // move the player's leashes onto this knot
        for (Entity3 entity3 : list) {
            // Only leashes held by the clicking player move; each is reattached to this knot.
            if (entity3.isLeashed() && entity3.getLeashHolder() == entityPlayer) {
                entity3.attachLeash(this, true);
                bl = true;
            }
        }
        // When the player held none of the nearby leashes, the click removes the knot instead.
        if (!bl) {
            this.setDead();
            if (entityPlayer.abilities.mayBuild) {
                // release everything still tied to this knot
                for (Entity3 entity3 : list) {
                    if (entity3.isLeashed() && entity3.getLeashHolder() == this) {
                        entity3.detachLeash(true, false);
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean isOnRail() {
        // The knot counts as attached only while a FenceBlock occupies its block.
        return this.world.getBlockState(this.position).getBlock() instanceof FenceBlock;
    }

    /**
     * Creates the knot, adds it to the world and then calls destroy, which in this class plays the
     * place sound, before returning it.
     */
    public static LeashKnotEntity spawnAt(World world, BlockPos2 blockPos2) {
        LeashKnotEntity leashKnotEntity = new LeashKnotEntity(world, blockPos2);
        world.spawnEntity(leashKnotEntity);
        leashKnotEntity.destroy();
        return leashKnotEntity;
    }

    @Nullable
    public static LeashKnotEntity findAt(World world, BlockPos2 blockPos2) {
        int n = blockPos2.getX();
        int n2 = blockPos2.getY();
        int n3 = blockPos2.getZ();
        // The box reaches 1 block from the block's corner on each axis; the first knot whose block
        // position equals the given one is returned, or null when none does.
        List<LeashKnotEntity> list = world.getEntitiesWithinAABB(LeashKnotEntity.class, new BoundingBox((double)n - 1.0, (double)n2 - 1.0, (double)n3 - 1.0, (double)n + 1.0, (double)n2 + 1.0, (double)n3 + 1.0));
        for (LeashKnotEntity leashKnotEntity : list) {
            if (leashKnotEntity.getPosition().equals(blockPos2)) {
                return leashKnotEntity;
            }
        }
        return null;
    }

    @Override
    public void destroy() {
        // Plays the place sound; spawnAt relies on this call to sound the placement.
        this.playSound(SoundEvents.LEASH_KNOT_PLACE, 1.0f, 1.0f);
    }
}
