package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Buffers bytes in memory, starting with room for 8096, and on close hands the buffer, its valid
 * length and the two stored coordinates to the ChunkFile.
 */
class CallbackOutputStream extends ByteArrayOutputStream {

    private final int regionX;
    private final int regionY;

    final ChunkFile owner;

    public CallbackOutputStream(ChunkFile chunkFile, int y, int z) {
        super(8096);
        this.owner = chunkFile;
        this.regionX = y;
        this.regionY = z;
    }

    @Override
    public void close() {
        // Only the first count bytes of buf are valid data, since buf may be larger.
        this.owner.write(this.regionX, this.regionY, this.buf, this.count);
    }
}
