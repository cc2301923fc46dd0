package unnamed;

import java.io.IOException;

public class FloatDataPacket extends ScaledValues
{
    public FloatDataPacket()
    {
        this.hasExtra = true;
    }

    public FloatDataPacket(float yaw, float pitch, boolean flag)
    {
        this.yaw = yaw;
        this.pitch = pitch;
        this.flag = flag;
        this.hasExtra = true;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.yaw = buf.readFloat();
        this.pitch = buf.readFloat();
        super.read(buf);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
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
