package unnamed;

import javax.annotation.Nullable;

/**
 * Told by a world of what happens in it: entities coming and going, sounds, particles and block
 * changes. The client's view and the server's trackers listen this way.
 */
public interface EntityListener {
    /** A particle shows at x, y, z; force shows it however far away. */
    void onLevelEvent(int type, boolean force, double x, double y, double z, double offsetX, double offsetY, double offsetZ, int[] params);

    /**
     * Like onLevelEvent, with one more flag, always, carried to the listener.
     */
    void onPositionedEvent(int type, boolean force, boolean always, double x, double y, double z, double offsetX, double offsetY, double offsetZ, int[] params);

    /** An entity was added to the world. */
    void sendPacket(Entity2 entity);

    /** An entity was removed from the world. */
    void forwardPacket(Entity2 entity);

    /**
     * source is the player who made the sound, or null when no player did.
     */
    void playSound(@Nullable EntityPlayer source, SoundEvent sound, SoundCategory category, double x, double y, double z, float volume, float pitch);

    void onBlockBreakStage(int breakerId, int x, int y, int z, int progress, int unused);

    /** The block at pos changed from oldState to newState. */
    void onEntitySpawn(World world, BlockPos2 pos, BlockState oldState, BlockState newState, int flags);

    void onEntityRemoved(BlockPos2 pos);

    void onEntityMove(SoundEvent sound, BlockPos2 pos);

    void onBlockEvent(EntityPlayer source, int eventId, BlockPos2 pos, int param);

    void onAnimation(int eventId, BlockPos2 pos, int param);

    void notifyTrackers(int id, BlockPos2 pos, int state);
}
