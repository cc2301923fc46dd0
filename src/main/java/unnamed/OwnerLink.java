/*
 * Exposes a SyncedStateEntity through ServerData2. Every position query reads the owner's
 * position, and renaming marks the owner dirty. sendUpdates sets the block state already at that
 * position back into the level with flag 3.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import net.minecraft.a.a_2;

class OwnerLink extends ServerData2 {
    final SyncedStateEntity owner;

    OwnerLink(SyncedStateEntity sourceTileEntity) {
        this.owner = sourceTileEntity;
    }

    public BlockPos2 getWorld() {
        return this.owner.position;
    }

    public Vec3 getPosition() {
        // Adds 0.5 on each axis to give the block centre: position (2, 64, -3) yields (2.5, 64.5,
        // -2.5).
        return new Vec3((double)this.owner.position.getX() + 0.5D, (double)this.owner.position.getY() + 0.5D, (double)this.owner.position.getZ() + 0.5D);
    }

    public World getInventory() {
        return this.owner.getLevel();
    }

    public void setName(String s) {
        super.setName(s);
        // The owner is marked dirty only after the base name change has run.
        this.owner.markDirty();
    }

    public void sendUpdates() {
        BlockState state = this.owner.blockSource.getBlockState(this.owner.position);
        // The same state is passed as both the old and the new state.
        this.owner.getLevel().setBlock(this.owner.position, state, state, 3);
    }

    public int getTickCount() {
        return 0;
    }

    public void writePosition(ByteBuf byteBuf) {
        // Written as three ints in X, Y, Z order, so a reader must consume them in that order.
        byteBuf.writeInt(this.owner.position.getX());
        byteBuf.writeInt(this.owner.position.getY());
        byteBuf.writeInt(this.owner.position.getZ());
    }

    public a_2 getPacketHandler() {
        return this.owner.blockSource.getServer();
    }
}
