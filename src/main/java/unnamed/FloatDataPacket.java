/*
 * ScaledValues packet that carries two floats, speed then scale, ahead of the parent's serialized
 * fields. Both constructors set scaled to true.
 */
package unnamed;

import java.io.IOException;

public class FloatDataPacket extends ScaledValues
{
    public FloatDataPacket()
    {
        this.scaled = true;
    }

    public FloatDataPacket(float yaw, float pitch, boolean flag)
    {
        this.speed = yaw;
        this.scale = pitch;
        this.enabled = flag;
        this.scaled = true;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        // The order must match write exactly: speed, then scale, then the parent data.
        this.speed = buf.readFloat();
        this.scale = buf.readFloat();
        super.read(buf);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeFloat(this.speed);
        buf.writeFloat(this.scale);
        super.write(buf);
    }

    @Override
    public void visit(Handler handler)
    {
        // The handler is cast to ShaderSetting, so a handler of any other type throws
        // ClassCastException.
        super.accept((ShaderSetting)handler);
    }
}
