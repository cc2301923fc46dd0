/*
 * Carries one player's spawn state: the player constructor snapshots id, profile UUID, position,
 * packed angles and data manager, write serialises them, read restores them on the receiving side,
 * and handle passes the packet to the handler's visit. read and write must keep the same field
 * order: varint id, UUID, three doubles, two angle bytes, then the metadata entries.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

public class EntityPacket implements Streamable<PacketHandler>
{
    private int entityId;
    private UUID uuid;
    private double x;
    private double y;
    private double z;
    private byte yaw;
    private byte pitch;
    private EntityDataManager metadata;
    private List entries;

    public EntityPacket()
    {
    }

    public EntityPacket(EntityPlayer player)
    {
        this.entityId = player.getId();
        this.uuid = player.getGameProfile().getId();
        this.x = player.posX;
        this.y = player.posY;
        this.z = player.posZ;
        // Degrees are packed into 256 steps per turn: 90 gives 64, and 270 gives 192, which the
        // byte cast stores as -64; the cast also wraps angles past one turn, so 450 gives 64 as
        // well.
        this.yaw = (byte) (int) (player.rotationYaw * 256.0f / 360.0f);
        this.pitch = (byte) (int) (player.rotationPitch * 256.0f / 360.0f);
        this.metadata = player.getDataManager();
    }

    public void read(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readVarInt();
        this.uuid = buf.readUuid();
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.yaw = buf.readByte();
        this.pitch = buf.readByte();
        // Only read sets entries; a packet built from a player leaves it null and keeps the live
        // data manager instead, which is what write serialises.
        this.entries = EntityDataManager.readEntries(buf);
    }

    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.entityId);
        buf.writeUuid(this.uuid);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeByte(this.yaw);
        buf.writeByte(this.pitch);
        this.metadata.writeEntries(buf);
    }

    public void handle(PacketHandler handler)
    {
        handler.visit(this);
    }

    @Nullable
    public List getEntries()
    {
        return this.entries;
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public UUID getUuid()
    {
        return this.uuid;
    }

    public double getX()
    {
        return this.x;
    }

    public double getY()
    {
        return this.y;
    }

    public double getZ()
    {
        return this.z;
    }

    public byte getYaw()
    {
        return this.yaw;
    }

    public byte getPitch()
    {
        return this.pitch;
    }
}
