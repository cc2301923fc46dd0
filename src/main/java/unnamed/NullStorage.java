package unnamed;

import java.io.File;

/**
 * Storage that keeps nothing: every lookup returns null and every write or flush is discarded.
 */
public class NullStorage implements WorldAccess {

    /**
     * @return null
     */
    @Override
    public PlayerSettings getTarget() {
        return null;
    }

    /**
     * This method does nothing under any circumstances.
     */
    @Override
    public void tick() throws IOFault {
    }

    /**
     * @return null
     */
    @Override
    public ChunkLoader lookup(WorldProvider settings) {
        return null;
    }

    /**
     * This method does nothing under any circumstances.
     */
    @Override
    public void store(PlayerSettings holder, NbtCompound tag) {
    }

    /**
     * This method does nothing under any circumstances.
     */
    @Override
    public void remove(PlayerSettings holder) {
    }

    /**
     * @return null
     */
    @Override
    public ContainerListener2 getTracker() {
        return null;
    }

    /**
     * This method does nothing under any circumstances.
     */
    @Override
    public void flush() {
    }

    /**
     * @return null
     */
    @Override
    public File resolve(String subdirectory) {
        // Callers receive null, not a file, for any subdirectory, so they must handle a missing
        // location.
        return null;
    }

    /**
     * @return null
     */
    @Override
    public File getRootDirectory() {
        return null;
    }

    /**
     * @return null
     */
    @Override
    public ChunkInfo getStorage() {
        return null;
    }
}
