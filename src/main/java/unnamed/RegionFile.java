package unnamed;

import com.google.common.collect.Maps;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * The open region files of the saves: each holds 32 x 32 chunks ({@link ChunkFile}) in a folder
 * beside the save's other data, and stays open once it was asked for.
 */
public class RegionFile {
    /**
     * Accessed only through the synchronized get. Entries are never removed here, so every file
     * opened stays in the map.
     */
    private static final Map<File, ChunkFile> OPEN = Maps.newHashMap();

    private RegionFile() {
    }

    /** The region file holding chunk x, z in the save directory, made when create is set. */
    private static synchronized ChunkFile get(File directory, int x, int z, boolean create) throws IOException {
        File folder = new File(directory, "chunk_files"); // our own names: no file gives them
        // 32 chunks per region on each axis. The >> 5 rounds down, so chunk (33, -1) lies in file
        // "1.-1".
        File path = new File(folder, (x >> 5) + "." + (z >> 5));
        ChunkFile file = OPEN.get(path);
        if (file == null) {
            // Reading never creates a file, and a region with no file reads as having no chunk.
            if (!path.exists() && !create) {
                return null;
            }
            folder.mkdirs();
            file = new ChunkFile(path);
            OPEN.put(path, file);
        }
        return file;
    }

    /** The saved chunk's data, or null when none is saved. */
    public static DataInputStream readStream(File directory, int x, int z) throws IOException {
        ChunkFile file = get(directory, x, z, false);
        // The & 31 gives the chunk's place in its region, 0 to 31, even for negatives: -1 & 31 is
        // 31.
        return file == null ? null : file.getInputStream(x & 31, z & 31);
    }

    /** A stream that stores the chunk when it is closed. */
    public static DataOutputStream writeStream(File directory, int x, int z) throws IOException {
        return get(directory, x, z, true).getOutputStream(x & 31, z & 31);
    }

    public static boolean hasChunk(File directory, int x, int z) {
        try {
            ChunkFile file = get(directory, x, z, false);
            return file != null && file.hasChunk(x & 31, z & 31);
        } catch (IOException e) {
            // A file that cannot be opened counts as holding no chunk.
            return false;
        }
    }
}
