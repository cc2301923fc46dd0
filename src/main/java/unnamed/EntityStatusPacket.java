package unnamed;

import java.io.IOException;

/**
 * A status byte about an entity for its viewers; for a player about itself, 24 to 28 carry its
 * permission level 0 to 4 (PlayerManager.sendPlayerModelFlags).
 */
public class EntityStatusPacket implements Streamable {
    private int entityId;
    private byte status;

    /**
     * Left empty so that a packet can be made and then filled by read.
     */
    public EntityStatusPacket() {
    }

    public EntityStatusPacket(Entity2 entity, byte status) {
        this.entityId = entity.getEntityId();
        this.status = status;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // Wire order is an int entity id, then one status byte; read and write must match.
        this.entityId = buf.readInt();
        this.status = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeInt(this.entityId);
        buf.writeByte(this.status);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public byte getStatus() {
        return this.status;
    }
}
