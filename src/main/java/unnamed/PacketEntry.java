/*
 * Holds one type value and two offsets and serializes them as an unsigned byte followed by two
 * shorts, five bytes in all. read and write must keep this exact order. The empty constructor lets
 * an instance be filled by read.
 */
package unnamed;

import java.io.IOException;

public class PacketEntry implements Streamable {
    private int flags;
    private int offsetX;
    private int offsetY;

    public PacketEntry() {
    }

    public PacketEntry(int type, int x, int y) {
        this.flags = type;
        this.offsetX = x;
        this.offsetY = y;
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        // readUnsignedByte yields only 0 to 255, so a type outside that range written here cannot
        // come back unchanged.
        this.flags = buffer.readUnsignedByte();
        this.offsetX = buffer.readShort();
        this.offsetY = buffer.readShort();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.flags);
        buffer.writeShort(this.offsetX);
        buffer.writeShort(this.offsetY);
    }

    public int getFlags() {
        return this.flags;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    @Override
    public void visit(Handler handler) {
        // The handler must be a PacketVisitor; otherwise the cast throws ClassCastException before
        // any visit.
        this.accept((PacketVisitor) handler);
    }
}
