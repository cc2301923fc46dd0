/*
 * Carries an entity's id, position, rotation and on-ground flag as a network message. The entity
 * constructor captures the values. read and write use one fixed field order: var-int id, three
 * doubles, two angle bytes, a boolean. Both sides must keep that order the same. visit passes the
 * packet to a handler that must be a PacketVisitor, which receives it through accept.
 */
package unnamed;

import java.io.IOException;

public class PositionPacket implements Streamable {

    private int entityId;
    private double posX;
    private double posY;
    private double posZ;
    private byte yaw;
    private byte pitch;
    private boolean onGround;

    /**
     * Empty instance for read to fill from a buffer.
     */
    public PositionPacket() {}

    public PositionPacket(Entity2 entity2) {

        this.entityId = entity2.getId();
        this.posX = entity2.posX;
        this.posY = entity2.posY;
        this.posZ = entity2.posZ;
        // Angles are packed into a byte as 1/256 of a full turn
        this.yaw = (byte)((int)(entity2.rotationYaw * 256.0F / 360.0F));
        // Example: 90 degrees becomes 64. 270 degrees becomes 192, which a signed Java byte holds
        // as -64.
        this.pitch = (byte)((int)(entity2.rotationPitch * 256.0F / 360.0F));
        this.onGround = entity2.onGround;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {

        // Fields are read in exactly the order write emits them. Changing one side without the
        // other shifts every later field.
        this.entityId = buffer.readVarInt();
        this.posX = buffer.readDouble();
        this.posY = buffer.readDouble();
        this.posZ = buffer.readDouble();
        this.yaw = buffer.readByte();
        this.pitch = buffer.readByte();
        this.onGround = buffer.readBoolean();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {

        buffer.writeVarInt(this.entityId);
        buffer.writeDouble(this.posX);
        buffer.writeDouble(this.posY);
        buffer.writeDouble(this.posZ);
        buffer.writeByte(this.yaw);
        buffer.writeByte(this.pitch);
        buffer.writeBoolean(this.onGround);
    }

    public void accept(PacketVisitor visitor) {

        visitor.visit(this);
    }

    public int getEntityId() {

        return this.entityId;
    }

    public double getPosX() {

        return this.posX;
    }

    public double getPosY() {

        return this.posY;
    }

    public double getPosZ() {

        return this.posZ;
    }

    public byte getYaw() {

        return this.yaw;
    }

    public byte getPitch() {

        return this.pitch;
    }

    public boolean isOnGround() {

        return this.onGround;
    }

    @Override
    public void visit(Handler listener) {

        // The cast throws ClassCastException if the handler is not a PacketVisitor.
        this.accept((PacketVisitor)listener);
    }
}
