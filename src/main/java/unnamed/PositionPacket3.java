/*
 * Network message that carries an item drop's entity id, its position and a rotation value. The
 * item-drop constructor copies these values from the drop, write and read serialise them in one
 * fixed order, and visit hands the packet to its handler as a packet visitor.
 */
package unnamed;

import java.io.IOException;

public class PositionPacket3 implements Streamable {

    private int entityId;
    private double x;
    private double y;
    private double z;
    private int rotation;

    public PositionPacket3() {}

    public PositionPacket3(ItemDrop itemdrop2) {
        this.entityId = itemdrop2.getEntityId();
        this.x = itemdrop2.posX;
        this.y = itemdrop2.posY;
        this.z = itemdrop2.posZ;
        this.rotation = itemdrop2.getValue();
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        // The read order must match write: a var-int id, three doubles, then a short. Changing
        // only one side misaligns every field that follows.
        this.entityId = buffer.readVarInt();
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.rotation = buffer.readShort();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeVarInt(this.entityId);
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        buffer.writeShort(this.rotation);
    }

    public void accept(PacketVisitor packethandler) {
        packethandler.visit(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public double getPosX() {
        return this.x;
    }

    public double getPosY() {
        return this.y;
    }

    public double getPosZ() {
        return this.z;
    }

    public int getRotation() {
        return this.rotation;
    }

    @Override
    public void visit(Handler nethandler) {
        // A handler that is not a PacketVisitor makes this cast throw ClassCastException.
        this.accept((PacketVisitor) nethandler);
    }
}
