package unnamed;

import java.io.IOException;

public class PositionedDataPacket extends ScaledValues
{
    public PositionedDataPacket()
    {
        this.hasPosition = true;
        this.hasExtra = true;
    }

    public PositionedDataPacket(double x, double y, double z, float yaw, float pitch, boolean flag)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.flag = flag;
        this.hasExtra = true;
        this.hasPosition = true;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.yaw = buf.readFloat();
        this.pitch = buf.readFloat();
        super.read(buf);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeFloat(this.yaw);
        buf.writeFloat(this.pitch);
        super.write(buf);
    }

    @Override
    public void visit(Handler handler)
    {
        super.accept((ShaderSetting)handler);
    }
}
