package unnamed;

import java.io.File;

/**
 * Finds the file that holds a resource on disk.
 */
public abstract class ResourceLocator {
    /**
     * Maps a resource's namespaced id to the file that would hold it.
     */
    public abstract File getFile(NamespacedId location);

    /** The file read when a pack's own metadata is asked for. */
    public abstract File getDefaultFile();
}
