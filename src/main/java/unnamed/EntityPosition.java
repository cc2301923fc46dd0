/*
 * Carries a sound event, its category, a position and yaw and pitch angles, and moves them to and
 * from a PacketBuffer. The position is kept as integers in eighths of a unit and turned back into
 * doubles by the getters. read and write use the same field order, so a written packet reads back
 * into the same fields, and accept passes the object to a PacketVisitor.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

public class EntityPosition implements Streamable<PacketVisitor>
{

    /**
     * Leaves every field unset; read fills them when the packet is decoded.
     */
    public EntityPosition()
    {
        super();
    }

    public EntityPosition(SoundEvent biome, SoundCategory estate, double x, double y, double z, float yaw, float pitch)
    {
        // Validate.notNull throws NullPointerException when the sound event is null; a null
        // category is not checked.
        Validate.notNull(biome, nullMessage);
        target = biome;
        attachment = estate;
        // Scaling by 8 and casting truncates toward zero, so x = 1.3 becomes 10 (read back as
        // 1.25) and x = -1.3 becomes -10 (read back as -1.25).
        posX = (int)(x * 8D);
        posY = (int)(y * 8D);
        posZ = (int)(z * 8D);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    @Override
    public void read(PacketBuffer buf)
        throws IOException
    {
        // Must read in write's order: id, enum, three ints, then two floats.
        target = (SoundEvent)SoundEvent.REGISTRY.getByKey(buf.readNamespacedId());
        attachment = buf.readEnum(SoundCategory.class);
        posX = buf.readInt();
        posY = buf.readInt();
        posZ = buf.readInt();
        yaw = buf.readFloat();
        pitch = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf)
        throws IOException
    {
        buf.writeNamespacedId(SoundEvent.REGISTRY.getKey(target));
        buf.writeEnum(attachment);
        buf.writeInt(posX);
        buf.writeInt(posY);
        buf.writeInt(posZ);
        buf.writeFloat(yaw);
        buf.writeFloat(pitch);
    }

    public SoundEvent getTarget()
    {
        return target;
    }

    public SoundCategory getAttachment()
    {
        return attachment;
    }

    public double getPosX()
    {
        // Undoes the scale by 8 in float before widening, so 10 gives 1.25.
        return (double)((float)posX / 8F);
    }

    public double getPosY()
    {
        return (double)((float)posY / 8F);
    }

    public double getPosZ()
    {
        return (double)((float)posZ / 8F);
    }

    public float getYaw()
    {
        return yaw;
    }

    public float getPitch()
    {
        return pitch;
    }

    @Override
    public void accept(PacketVisitor handler)
    {
        handler.visit(this);
    }

    private SoundEvent target;
    private SoundCategory attachment;
    private int posX;
    private int posY;
    private int posZ;
    private float yaw;
    private float pitch;
    private static final String nullMessage = "".intern();

}
