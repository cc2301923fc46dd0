/*
 * Message with two fields: an entity id and a count, written as a VarInt followed by a single
 * byte. read must consume the fields in the same order that write emits them. The no-argument
 * constructor creates an empty instance for read to fill.
 */
package unnamed;

import java.io.IOException;

public class PacketSlot implements Streamable {

    private int index;
    private int count;

    public PacketSlot() {}

    public PacketSlot(Entity2 entity, int length) {
        this.index = entity.getId();
        this.count = length;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.index = buf.readVarInt();
        // The count is read back as an unsigned byte, so read yields only values from 0 to 255.
        this.count = buf.readUnsignedByte();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeVarInt(this.index);
        buf.writeByte(this.count);
    }

    public void visit(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public int getIndex() {
        return this.index;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public void visit(Handler handler) {
        // The handler passed here must also be a PacketVisitor; otherwise the cast throws
        // ClassCastException.
        this.visit((PacketVisitor) handler);
    }
}
