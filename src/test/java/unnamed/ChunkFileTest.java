/*
 * Writes chunks into a region file through ChunkFile's streams and reads them back, both after
 * reopening the file and after one chunk is rewritten larger than its old space. A chunk never
 * written, or outside the 32 by 32 grid, yields null streams.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChunkFileTest
{
    /**
     * A fixed seed gives the same bytes on every run, so a mismatch always points to ChunkFile.
     */
    private static byte[] noise(int length, long seed)
    {
        final byte[] data = new byte[length];
        new Random(seed).nextBytes(data);
        return data;
    }

    /**
     * The bytes are expected to be stored once the stream closes, because every read comes after
     * this method returns.
     */
    private static void store(ChunkFile file, int x, int z, byte[] data) throws IOException
    {
        try (DataOutputStream out = file.getOutputStream(x, z))
        {
            out.write(data);
        }
    }

    private static byte[] load(ChunkFile file, int x, int z, int length) throws IOException
    {
        try (DataInputStream in = file.getInputStream(x, z))
        {
            final byte[] data = new byte[length];
            in.readFully(data);
            // Reading -1 after the exact length shows the stream ends at the stored data, not at a
            // padded boundary.
            assertEquals(-1, in.read(), "nothing follows the stored bytes");
            return data;
        }
    }

    @Test
    void chunksWrittenThroughTheStreamAreReadBackAfterReopening(@TempDir Path dir) throws IOException
    {
        final File path = new File(dir.toFile(), "0.0");
        final byte[] small = noise(100, 1L);
        final byte[] large = noise(10000, 2L);
        ChunkFile file = new ChunkFile(path);
        // A new file holds no chunk until one is written.
        assertFalse(file.hasChunk(3, 4));
        store(file, 3, 4, small);
        // Coordinates 31, 31 are the last corner of the region, so the grid's upper edge is used.
        store(file, 31, 31, large);
        file.close();

        file = new ChunkFile(path);
        assertTrue(file.hasChunk(3, 4) && file.hasChunk(31, 31));
        // 4, 3 differs from the written 3, 4, so the two coordinates must not be swapped.
        assertFalse(file.hasChunk(4, 3));
        assertArrayEquals(small, load(file, 3, 4, small.length));
        assertArrayEquals(large, load(file, 31, 31, large.length));
        assertNull(file.getInputStream(4, 3), "a chunk never written has no data");
        file.close();
    }

    @Test
    void aChunkThatOutgrowsItsSectorsMovesWithoutDamagingItsNeighbour(@TempDir Path dir) throws IOException
    {
        final ChunkFile file = new ChunkFile(new File(dir.toFile(), "0.0"));
        final byte[] neighbour = noise(3000, 3L);
        final byte[] grown = noise(20000, 4L);
        // The small chunk is written first, and the neighbour follows it, so the later rewrite
        // cannot grow in place.
        store(file, 0, 0, noise(50, 5L));
        store(file, 1, 0, neighbour);
        // 20000 bytes outgrow the space first taken by 50, so the chunk must be moved, and the
        // neighbour's bytes must stay intact.
        store(file, 0, 0, grown);
        assertArrayEquals(grown, load(file, 0, 0, grown.length));
        assertArrayEquals(neighbour, load(file, 1, 0, neighbour.length));
        // 32 and -1 fall outside 0 to 31, so both are reported as holding no chunk.
        assertFalse(file.hasChunk(32, 0) || file.hasChunk(-1, 5), "coordinates outside the region hold nothing");
        // An output stream is refused for a coordinate outside the region, so nothing is written
        // there.
        assertNull(file.getOutputStream(32, 0));
        file.close();
    }
}
