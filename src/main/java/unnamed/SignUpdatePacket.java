/*
 * read and write mirror each other: the block position and then exactly four strings, so both
 * sides must keep that order.
 */
package unnamed;

import java.io.IOException;

/**
 * The client tells the server the four lines it wrote on the sign at the position.
 */
public class SignUpdatePacket implements Streamable {
    private BlockPos2 pos;
    private String[] lines;

    public SignUpdatePacket() {
    }

    public SignUpdatePacket(BlockPos2 pos, Packet2[] lines) {
        this.pos = pos;
        // At least four lines must be given; only the first four are kept, as unformatted text,
        // and fewer throw ArrayIndexOutOfBoundsException.
        this.lines = new String[] {lines[0].getUnformattedText(), lines[1].getUnformattedText(), lines[2].getUnformattedText(), lines[3].getUnformattedText()};
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.pos = buf.readBlockPos();
        this.lines = new String[4];
        for (int i = 0; i < 4; ++i) {
            this.lines[i] = buf.readString(384);
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeBlockPos(this.pos);
        for (int i = 0; i < 4; ++i) {
            buf.writeString(this.lines[i]);
        }
    }

    public BlockPos2 getPos() {
        return this.pos;
    }

    public String[] getLines() {
        // The array itself is returned, so a caller's changes to it show in the packet.
        return this.lines;
    }
}
