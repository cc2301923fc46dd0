/*
 * Packet holding a block position and four strings, written as the position followed by the
 * strings and read back in that order; visiting it hands the packet to a Visitor2's string-array
 * handler.
 */
package unnamed;

import java.io.IOException;

public class StringArrayPacket2 implements Streamable {
    private BlockPos2 data;
    private String[] names;

    public StringArrayPacket2() {
    }

    /**
     * Takes the text of the first four packets, so the array needs at least four elements.
     */
    public StringArrayPacket2(BlockPos2 pos, Packet2[] packets) {
        this.data = pos;
        this.names = new String[]{packets[0].getText(), packets[1].getText(), packets[2].getText(), packets[3].getText()};
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        boolean stopAfterFirst = Flags.stopAfterFirst();
        this.data = buf.readBlockPos();
        // When the flag makes reading stop early, entries one to three stay null.
        this.names = new String[4];

        // only the first entry is read when the flag is set
        for (int i = 0; i < 4; i++) {
            // Reader and writer must see the same flag value, or the stream goes out of step.
            this.names[i] = buf.readString(384);
            if (stopAfterFirst) {
                break;
            }
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeBlockPos(this.data);
        boolean stopAfterFirst = Flags.stopAfterFirst();

        // only the first entry is written when the flag is set
        for (int i = 0; i < 4; i++) {
            buf.writeString(this.names[i]);
            if (stopAfterFirst) {
                break;
            }
        }
    }

    public void visit(Visitor2 visitor) {
        visitor.handleStringArrayPacket(this);
    }

    public BlockPos2 getData() {
        return this.data;
    }

    public String[] getNames() {
        return this.names;
    }

    @Override
    public void visit(Handler handler) {
        this.visit((Visitor2) handler);
    }
}
