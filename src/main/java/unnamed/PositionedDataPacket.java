/*
 * ScaledValues packet that carries three doubles (min, max, step) and then two floats (speed,
 * scale) ahead of the parent's fields. Both constructors set clamped and scaled to true.
 */
package unnamed;

import java.io.IOException;

public class PositionedDataPacket extends ScaledValues
{
    public PositionedDataPacket()
    {
        this.clamped = true;
        this.scaled = true;
    }

    public PositionedDataPacket(double x, double y, double z, float yaw, float pitch, boolean flag)
    {
        // The parameters x, y, z, yaw and pitch are stored in min, max, step, speed and scale, in
        // that order.
        this.min = x;
        this.max = y;
        this.step = z;
        this.speed = yaw;
        this.scale = pitch;
        this.enabled = flag;
        this.scaled = true;
        this.clamped = true;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        // Reads in exactly the order write uses. Reordering either method alone would shift every
        // later field.
        this.min = buf.readDouble();
        this.max = buf.readDouble();
        this.step = buf.readDouble();
        this.speed = buf.readFloat();
        this.scale = buf.readFloat();
        super.read(buf);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeDouble(this.min);
        buf.writeDouble(this.max);
        buf.writeDouble(this.step);
        buf.writeFloat(this.speed);
        buf.writeFloat(this.scale);
        super.write(buf);
    }

    @Override
    public void visit(Handler handler)
    {
        // The handler must be a ShaderSetting, or the cast throws ClassCastException.
        super.accept((ShaderSetting)handler);
    }
}
