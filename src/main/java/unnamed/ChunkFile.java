/*
 * Stores and fetches the compressed chunks of one region file, keeping an in-memory copy of the
 * location and time tables plus a list of which sectors are free. The constructor pads the file
 * and rebuilds that free list from the location table. Reads go through getInputStream, and writes
 * go through getOutputStream, whose stream ends up in write. write picks sectors with findFreeRun
 * or grows the file, then updates both tables on disk and in memory. The reading and writing
 * methods are synchronized on the instance.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * One region file: 32 x 32 chunks kept in 4 KiB sectors. The first sector holds each chunk's
 * location (first sector << 8 | sector count), the second its last write time; a chunk's data is
 * its length, a compression byte (2: deflate) and the compressed bytes.
 */
public class ChunkFile {
    private static final int SECTOR = 4096;
    private static final int DEFLATE = 2;

    private final RandomAccessFile file;
    private final int[] offsets = new int[1024];
    private final int[] timestamps = new int[1024];
    private final List<Boolean> freeSectors = new ArrayList<>();

    public ChunkFile(File path) throws IOException {
        this.file = new RandomAccessFile(path, "rw");
        // Pads a new or short file to the two table sectors, so the table reads below never run
        // past its end.
        if (this.file.length() < 2 * SECTOR) {
            this.file.seek(this.file.length());
            this.file.write(new byte[(int) (2 * SECTOR - this.file.length())]);
        }
        // Rounds the length up to a whole sector, so the sector count below covers every byte of
        // the file.
        if ((this.file.length() & (SECTOR - 1)) != 0L) {
            this.file.seek(this.file.length());
            this.file.write(new byte[(int) (SECTOR - (this.file.length() & (SECTOR - 1)))]);
        }
        int sectors = (int) (this.file.length() / SECTOR);
        for (int i = 0; i < sectors; ++i) {
            // Sectors 0 and 1 hold the tables and are never handed out.
            this.freeSectors.add(i >= 2);
        }
        this.file.seek(0L);
        for (int i = 0; i < 1024; ++i) {
            int offset = this.file.readInt();
            this.offsets[i] = offset;
            int start = offset >> 8;
            int count = offset & 255;
            // A location whose run would reach past the file is left out of the free list but
            // stays in offsets.
            if (offset != 0 && start + count <= sectors) {
                for (int j = 0; j < count; ++j) {
                    this.freeSectors.set(start + j, false);
                }
            }
        }
        for (int i = 0; i < 1024; ++i) {
            this.timestamps[i] = this.file.readInt();
        }
    }

    private static boolean outOfBounds(int x, int z) {
        return x < 0 || x >= 32 || z < 0 || z >= 32;
    }

    public synchronized boolean hasChunk(int x, int z) {
        // A chunk's slot is x + z * 32: x 3, z 2 gives slot 67, whose location is at byte 268.
        return !outOfBounds(x, z) && this.offsets[x + z * 32] != 0;
    }

    /** The chunk's data, or null when it is missing or unreadable. */
    public synchronized DataInputStream getInputStream(int x, int z) throws IOException {
        if (!this.hasChunk(x, z)) {
            return null;
        }
        int offset = this.offsets[x + z * 32];
        int start = offset >> 8;
        int count = offset & 255;
        // Refuses a location that points past the sectors the file had when it was opened or has
        // grown to since.
        if (start + count > this.freeSectors.size()) {
            return null;
        }
        this.file.seek((long) start * SECTOR);
        int length = this.file.readInt();
        if (length <= 0 || length > SECTOR * count) {
            return null;
        }
        byte type = this.file.readByte();
        if (type != DEFLATE) {
            return null;
        }
        // The stored length counts the compression byte, so the payload is one byte shorter.
        byte[] data = new byte[length - 1];
        this.file.readFully(data);
        return new DataInputStream(new BufferedInputStream(new InflaterInputStream(new ByteArrayInputStream(data))));
    }

    /** A stream whose bytes are compressed and stored as the chunk when it is closed. */
    public DataOutputStream getOutputStream(int x, int z) {
        return outOfBounds(x, z) ? null : new DataOutputStream(new DeflaterOutputStream(new CallbackOutputStream(this, x, z)));
    }

    /** Stores the compressed chunk, reusing its sectors when it still fits, else the first free run. */
    protected synchronized void write(int x, int z, byte[] data, int length) {
        try {
            int index = x + z * 32;
            int offset = this.offsets[index];
            int start = offset >> 8;
            int count = offset & 255;
            // The 5 is the length int and the compression byte: 100 bytes of data give (105 /
            // 4096) + 1, so 1 sector.
            int needed = (length + 5) / SECTOR + 1;
            // The count has to fit in the low 8 bits of the location, so data this large is not
            // stored.
            if (needed >= 256) {
                return;
            }
            // Frees the old run before the search, so the new run may reuse those sectors; for a
            // chunk never stored, count is 0 and nothing is freed.
            if (start == 0 || count != needed) {
                for (int i = 0; i < count; ++i) {
                    this.freeSectors.set(start + i, true);
                }
                start = this.findFreeRun(needed);
                if (start < 0) {
                    // No free run is long enough, so the chunk goes at the end and the file grows
                    // by the sectors it needs.
                    start = this.freeSectors.size();
                    this.file.seek(this.file.length());
                    for (int i = 0; i < needed; ++i) {
                        this.file.write(new byte[SECTOR]);
                        this.freeSectors.add(false);
                    }
                } else {
                    for (int i = 0; i < needed; ++i) {
                        this.freeSectors.set(start + i, false);
                    }
                }
                this.setOffset(index, start << 8 | needed);
            }
            this.file.seek((long) start * SECTOR);
            // Writes length + 1 because the stored length includes the compression byte written
            // next.
            this.file.writeInt(length + 1);
            this.file.writeByte(DEFLATE);
            this.file.write(data, 0, length);
            this.timestamps[index] = (int) (System.currentTimeMillis() / 1000L);
            // The time table starts at the second sector, with one int per slot, in the same order
            // as the location table.
            this.file.seek(SECTOR + index * 4L);
            this.file.writeInt(this.timestamps[index]);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the start of the first run of free sectors that is long enough, or -1. With free
     * flags F,T,T,F,T,T,T and needed 3, the run reaches 3 at i 6, so the result is 4.
     */
    private int findFreeRun(int needed) {
        int run = 0;
        for (int i = 0; i < this.freeSectors.size(); ++i) {
            run = this.freeSectors.get(i) ? run + 1 : 0;
            if (run == needed) {
                return i - needed + 1;
            }
        }
        return -1;
    }

    private void setOffset(int index, int offset) throws IOException {
        this.offsets[index] = offset;
        this.file.seek(index * 4L);
        this.file.writeInt(offset);
    }

    public void close() throws IOException {
        this.file.close();
    }
}
