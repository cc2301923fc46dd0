/*
 * Wraps another PlayerSettings so that reads see the delegate's live values at call time,
 * including later changes made to the delegate. Most setters are empty overrides, so changes made
 * through this wrapper have no effect. setChannelTag is the exception and writes through to the
 * delegate. Serialization also forwards, so a saved tag reflects the delegate's state.
 */
package unnamed;

import javax.annotation.Nullable;

/**
 * Read-only view of another instance: getters forward to the delegate, setters are ignored.
 */
public class DelegatingWorldInfo extends PlayerSettings {
    /**
     * Source of every forwarded read and of channel-tag writes; it is fixed at construction.
     */
    private final PlayerSettings delegate;

    public DelegatingWorldInfo(PlayerSettings delegate) {
        this.delegate = delegate;
    }

    @Override
    public NbtCompound writeToTag(@Nullable NbtCompound tag) {
        // Passes the caller's tag through unchanged, so callers get whatever the delegate writes
        // or returns, with nothing added by this wrapper.
        return this.delegate.writeToTag(tag);
    }

    @Override
    public long getSeed() {
        return this.delegate.getSeed();
    }

    @Override
    public int getSpawnX() {
        return this.delegate.getSpawnX();
    }

    @Override
    public int getSpawnY() {
        return this.delegate.getSpawnY();
    }

    @Override
    public int getSpawnZ() {
        return this.delegate.getSpawnZ();
    }

    @Override
    public long getTotalTime() {
        return this.delegate.getTotalTime();
    }

    @Override
    public long getTime() {
        return this.delegate.getTime();
    }

    @Override
    public long getSizeOnDisk() {
        return this.delegate.getSizeOnDisk();
    }

    @Override
    public NbtCompound getPlayerTag() {
        return this.delegate.getPlayerTag();
    }

    @Override
    public String getName() {
        return this.delegate.getName();
    }

    @Override
    public int getVersion() {
        return this.delegate.getVersion();
    }

    @Override
    public long getLastPlayed() {
        return this.delegate.getLastPlayed();
    }

    @Override
    public boolean isThundering() {
        return this.delegate.isThundering();
    }

    @Override
    public int getThunderTime() {
        return this.delegate.getThunderTime();
    }

    @Override
    public boolean isRaining() {
        return this.delegate.isRaining();
    }

    @Override
    public int getRainTime() {
        return this.delegate.getRainTime();
    }

    @Override
    public Difficulty getDifficulty() {
        return this.delegate.getDifficulty();
    }

    /**
     * Spawn coordinates cannot be moved through the wrapper, so getSpawnX still reports the
     * delegate's value after this call.
     */
    @Override
    public void setSpawnX(int x) {
    }

    @Override
    public void setSpawnY(int y) {
    }

    @Override
    public void setSpawnZ(int z) {
    }

    /**
     * Time setters are no-ops, so getTime and getTotalTime keep following the delegate's clock.
     */
    @Override
    public void setTime(long time) {
    }

    @Override
    public void setTotalTime(long totalTime) {
    }

    /**
     * Setting the spawn as one position is ignored too, matching the per-axis setters.
     */
    @Override
    public void setSpawnPoint(BlockPos2 spawnPoint) {
    }

    @Override
    public void setName(String name) {
    }

    @Override
    public void setVersion(int versionIn) {
    }

    /**
     * Weather setters do nothing, so isThundering, isRaining and their timers reflect only the
     * delegate.
     */
    @Override
    public void setThundering(boolean thunderingIn) {
    }

    @Override
    public void setThunderTime(int thunderTimeIn) {
    }

    @Override
    public void setRaining(boolean isRaining) {
    }

    @Override
    public void setRainTime(int rainTime) {
    }

    @Override
    public boolean isFeaturesEnabled() {
        return this.delegate.isFeaturesEnabled();
    }

    @Override
    public boolean isHardcore() {
        return this.delegate.isHardcore();
    }

    @Override
    public ChatVisibility getChatVisibility() {
        return this.delegate.getChatVisibility();
    }

    @Override
    public void setChatVisibility(ChatVisibility visibility) {
    }

    @Override
    public boolean areCommandsAllowed() {
        return this.delegate.areCommandsAllowed();
    }

    @Override
    public void setCommandsAllowed(boolean enabled) {
    }

    @Override
    public boolean isInitialized() {
        return this.delegate.isInitialized();
    }

    @Override
    public void setInitialized(boolean value) {
    }

    @Override
    public SoundManager getSoundManager() {
        return this.delegate.getSoundManager();
    }

    @Override
    public Climate getClimate() {
        return this.delegate.getClimate();
    }

    /**
     * Ignored like the lock setter below, so the climate stays whatever the delegate holds.
     */
    @Override
    public void setClimate(Climate climate) {
    }

    @Override
    public boolean isClimateLocked() {
        return this.delegate.isClimateLocked();
    }

    @Override
    public void setClimateLocked(boolean locked) {
    }

    /**
     * Unlike the other setters, this one forwards, so channel tags written through the wrapper
     * change the delegate itself.
     */
    @Override
    public void setChannelTag(ChannelType type, NbtCompound tag) {
        this.delegate.setChannelTag(type, tag);
    }

    @Override
    public NbtCompound getChannelTag(ChannelType type) {
        return this.delegate.getChannelTag(type);
    }
}
